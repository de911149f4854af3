/*
 * Builds the application-wide component and wires lifecycle callbacks at startup.
 * injectActivityCallbacks lets the config module fill the callback list, so it must run before
 * initComponent, which registers that list once, right after its own ActivityLifecycle.
 * initComponent builds the component from the application and the module's options, sets the
 * default refresh header and stores the module in the component's cache. appComponent() throws
 * until initComponent has run, because the field is lateinit.
 */
package com.obvadex.library.common.delegate

import android.app.Application
import android.content.Context
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.app.AppComponentImpl
import com.obvadex.library.common.app.HasAppComponent
import com.obvadex.library.common.config.ConfigBuilder
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.lifcycle.ActivityLifecycle
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AppDelegate(private val configModule: ConfigModule) : HasAppComponent {

    private val callbacks: ArrayList<Application.ActivityLifecycleCallbacks> = ArrayList()

    private lateinit var application: Application
    private lateinit var appComponent: AppComponent
    private lateinit var activityLifecycle: Application.ActivityLifecycleCallbacks

    override fun appComponent(): AppComponent {
        return appComponent
    }

    /**
     * A null context skips injection and leaves the callback list empty.
     */
    fun injectActivityCallbacks(context: Context?) {
        context?.apply {
            configModule.injectActivityLifecycle(this, callbacks)
        }
    }

    fun initComponent(application: Application) {
        this.application = application
        val builder = AppComponentImpl.builder()
        builder.application(application)
        builder.configModule(buildOptions(application))
        appComponent = builder.build()
        // Every SmartRefreshLayout pulls to refresh with the component's header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ -> appComponent.getRefreshHeader() }
        appComponent.getCache().put("javaClass", configModule)

        activityLifecycle = ActivityLifecycle(application, configModule)
        this.application.registerActivityLifecycleCallbacks(activityLifecycle)

        callbacks.forEach {
            this.application.registerActivityLifecycleCallbacks(it)
        }
    }

    private fun buildOptions(context: Context): ConfigBuilder {
        // Inside the lambda, this is the builder's options receiver, so the module writes its
        // settings straight onto the builder being created.
        return ConfigBuilder.Factory.create {
            configModule.applyOptions(context, this)
        }
    }
}
