package com.obvadex.library.common.helper

import android.content.Context
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.app.HasAppComponent

/** 功能: (从 Application 取得 [AppComponent])。 */
object ComponentProvider {
    /** Null when the application does not implement [HasAppComponent]. */
    fun getAppComponent(context: Context): AppComponent? =
        (context.applicationContext as? HasAppComponent)?.appComponent()
}
