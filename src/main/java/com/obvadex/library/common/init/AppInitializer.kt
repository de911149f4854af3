/*
 * Three overridable startup hooks: allInit initializes ARouter, mainInit installs the default log
 * sink and passes a SwipeChecker to b.a, and threadInit does nothing unless overridden.
 */
package com.obvadex.library.common.init

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.billy.android.swipe.b
import com.obvadex.library.common.delegate.IActivity
import app.logging.DefaultLogSink
import app.logging.Logger

open class AppInitializer {

    class SwipeChecker : b.c {
        /**
         * Returns the activity's own useSwipe answer; null or non-IActivity activities get false.
         */
        override fun a(activity: Activity?): Boolean {
            if (activity != null && activity is IActivity) {
                return activity.useSwipe()
            }
            return false
        }
    }

    open fun allInit(application: Application) {
        Logger.debug("ARouter init")
        //路由初始化
        ARouter.init(application)
    }

    open fun mainInit(application: Application) {
        Logger.setSink(DefaultLogSink())
        b.a(application, SwipeChecker())
    }

    open fun threadInit(application: Application) {
    }
}
