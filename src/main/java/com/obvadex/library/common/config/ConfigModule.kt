/*
 * Contract for a configuration module that sets global framework options and adds its own activity
 * and fragment lifecycle callbacks into lists the caller supplies.
 */
package com.obvadex.library.common.config

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

interface ConfigModule {
    /**
     *配制框架中的全局属性
     * @param context [Context]的上下文
     * @param options [AppDelegate.buildOptions]
     */
    fun applyOptions(context: Context, options: ConfigBuilder.Options)

    /**
     * Implementations only append to the list; AppDelegate registers each entry with the
     * application.
     */
    fun injectActivityLifecycle(
        context: Context,
        lifecycleCallbacks: ArrayList<Application.ActivityLifecycleCallbacks>
    )

    fun injectFragmentLifecycle(
        context: Context,
        lifecycleCallbacks: ArrayList<FragmentManager.FragmentLifecycleCallbacks>
    )
}
