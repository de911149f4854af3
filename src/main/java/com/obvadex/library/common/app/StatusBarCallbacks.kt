/*
 * Lifecycle callback that applies bar settings declared with StatusBarConfig on an activity class.
 * When an activity is created, its class is checked for the annotation. The annotation's status
 * bar colour, navigation bar colour, dark-font flag and fitsSystemWindows are then passed to
 * StatusBarUtils.setStatusBar. Activities without the annotation are left as they are, and the
 * other lifecycle hooks do nothing.
 */
package com.obvadex.library.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obvadex.library.common.core.annotation.StatusBarConfig
import com.obvadex.library.common.core.utils.StatusBarUtils

/** 功能: (沉浸式状态栏切换适配)。 */
class StatusBarCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity.javaClass.isAnnotationPresent(StatusBarConfig::class.java)) {
            val config =
                activity.javaClass.getAnnotation(StatusBarConfig::class.java)
            // getAnnotation is typed nullable in Kotlin, so let keeps the call null-safe even
            // after the isAnnotationPresent check.
            config?.let {
                StatusBarUtils.setStatusBar(
                    activity,
                    it.statusBarColor,
                    it.navigationBarColor,
                    it.statusBarDarkFont,
                    fitsSystemWindows = it.fitsSystemWindows
                )
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
