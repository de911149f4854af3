/*
 * Base Application that feeds AppDelegate into process start-up and runs the subclass's
 * initializers. attachBaseContext installs MultiDex, publishes this instance in app and builds the
 * delegate from configModule(). It then passes the base context to injectActivityCallbacks.
 * onCreate initializes the component and runs toInit, and the component is exposed through
 * HasAppComponent.
 */
package com.obvadex.library.common.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.obvadex.library.common.init.AppInitializer
import com.obvadex.library.common.config.ConfigModule
import app.logging.Logger
import com.obvadex.library.common.delegate.AppDelegate
import com.obvadex.library.common.process.ProcessUtils

/**
 * 功能: (Application基类)。
 */
abstract class BaseApplication : Application(), HasAppComponent {
    companion object {
        /**
         * Assigned in attachBaseContext; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    private lateinit var appDelegate: AppDelegate

    /**
     * @return 返回Application配置
     */
    abstract fun configModule(): ConfigModule

    /**
     * @return 返回Application初始化器
     */
    abstract fun appInit(): AppInitializer


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
        app = this
        //初始化组件
        appDelegate = AppDelegate(configModule())
        appDelegate.injectActivityCallbacks(base)
    }


    /**
     * Depends on appDelegate from attachBaseContext, which the framework calls before onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        //初始化组件
        appDelegate.initComponent(this)
        toInit()
    }

    private fun toInit() {
        // allInit runs in every process, but mainInit and threadInit run only when ProcessUtils
        // reports the main process. appInit() is called again for each step.
        appInit().allInit(appDelegate.appComponent().getApplication())
        if (ProcessUtils.isMainProcess(appDelegate.appComponent().getApplication())) {
            appInit().mainInit(appDelegate.appComponent().getApplication())
            //子线程初始化
            appInit().threadInit(appDelegate.appComponent().getApplication())
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        Logger.debug("cocos onTerminate")
    }

    override fun appComponent(): AppComponent {
        return appDelegate.appComponent()
    }
}
