/*
 * Supplies the app-wide objects behind AppComponent: the Application, a refresh header, a refresh
 * footer and a shared cache. Each header request builds a new instance. It is either made by
 * reflection from the class name in ConfigBuilder or is a ClassicsHeader with a time format from
 * resources. The footer is always a new ClassicsFooter, while the cache is created on the first
 * request and then reused. Instances come from the primary constructor or from Builder, whose two
 * fields must both be set before build().
 */
package com.obvadex.library.common.app

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import com.obvadex.library.common.R
import com.obvadex.library.common.config.ConfigBuilder
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.utils.ObjectUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import java.text.SimpleDateFormat
import java.util.Locale

class AppComponentImpl(
    private val application: Application,
    private val configModule: ConfigBuilder
) : AppComponent {
    /**
     * Starts null and is filled only when getCache is first called.
     */
    private var cache: Cache<String, Any>? = null

    constructor(builder: Builder) : this(builder.application, builder.configModule)

    private fun createDefaultHeader(): RefreshHeader {
        // The date pattern comes from the text_header_update string resource and is formatted with
        // the device's default locale.
        val format =
            SimpleDateFormat(application.getString(R.string.text_header_update), Locale.getDefault())
        val header = ClassicsHeader(application)
        header.setTimeFormat(format)
        return header
    }

    override fun getApplication(): Application {
        return application
    }

    override fun getRefreshHeader(): RefreshHeader {
        //如果没有自定义头部实现类，则使用默认的
        return if (configModule.getRefreshHeaderClassName().isNullOrBlank()) {
            createDefaultHeader()
        } else {
            // The named class needs a public (Context, AttributeSet) constructor and receives a
            // null AttributeSet, as for a view built in code. Only ClassNotFoundException falls
            // back to the default header.
            try {
                Class.forName(configModule.getRefreshHeaderClassName())
                    .getConstructor(Context::class.java, AttributeSet::class.java)
                    .newInstance(application, null) as RefreshHeader
            } catch (e: ClassNotFoundException) {
                createDefaultHeader()
            }
        }
    }

    override fun getRefreshFooter(): RefreshFooter {
        return ClassicsFooter(application)
    }

    override fun getCache(): Cache<String, Any> {
        // After the first creation the field is reused, which is why the !! below holds once
        // CacheFactory has returned a value.
        if (ObjectUtils.isEmpty(cache)) {
            cache = CacheFactory.create(
                application,
                CacheFactory.cacheMode
            )
        }
        return cache!!
    }

    class Builder {
        /**
         * Both fields are lateinit, so calling build() before application() and configModule()
         * throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application
        lateinit var configModule: ConfigBuilder

        fun application(application: Application) {
            this.application = application
        }

        fun configModule(configModule: ConfigBuilder) {
            this.configModule = configModule
        }

        fun build(): AppComponentImpl {
            return AppComponentImpl(this)
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
