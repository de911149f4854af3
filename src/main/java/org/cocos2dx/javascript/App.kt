/*
 * Configures the base library through a ConfigModule and its startup work through an
 * AppInitializer. The module leaves all options untouched, adds StatusBarCallbacks to the activity
 * callbacks and adds no fragment callbacks. The initializer's mainInit runs the base setup and
 * then starts the mediation ad SDK, the analytics helper and ShumeiSdkConfig; the analytics helper
 * gets an app id and server URL read from string resources.
 */
package org.cocos2dx.javascript

import analytics.thinking.ThinkingAnalyticsHelper
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.elnenia.xxbsf.R
import com.obvadex.library.common.app.BaseApplication
import com.obvadex.library.common.app.StatusBarCallbacks
import com.obvadex.library.common.config.ConfigBuilder
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.init.AppInitializer

/** The app's Application: configures the base library and, in the main process, starts the SDKs. */
class App : BaseApplication() {

    override fun configModule(): ConfigModule = object : ConfigModule {
        // Left empty, so refreshHeaderClassName stays null and the default header is used.
        override fun applyOptions(context: Context, options: ConfigBuilder.Options) {
        }

        override fun injectActivityLifecycle(
            context: Context,
            lifecycleCallbacks: ArrayList<Application.ActivityLifecycleCallbacks>
        ) {
            // Lets StatusBarCallbacks apply each activity's StatusBarConfig.
            lifecycleCallbacks.add(StatusBarCallbacks())
        }

        override fun injectFragmentLifecycle(
            context: Context,
            lifecycleCallbacks: ArrayList<FragmentManager.FragmentLifecycleCallbacks>
        ) {
        }
    }

    override fun appInit(): AppInitializer = object : AppInitializer() {
        override fun mainInit(application: Application) {
            // Base initialization runs before any of the SDKs below start.
            super.mainInit(application)
            GMMediationAdSdk.initialize(application)
            ThinkingAnalyticsHelper.init(
                application,
                application.getString(R.string.thinking_app_id),
                application.getString(R.string.thinking_server_url)
            )
            ShumeiSdkConfig.initData(application)
        }
    }
}
