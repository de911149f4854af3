/*
 * Activity contract: ActivityDelegateImpl supplies the app component through
 * setupActivityComponent, and AppInitializer's SwipeChecker reads useSwipe.
 */
package com.obvadex.library.common.delegate

import android.os.Bundle
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.app.AppComponent

interface IActivity {
    fun initView(savedInstanceState: Bundle?)
    fun initData()
    fun useFragment(): Boolean
    fun useSwipe(): Boolean
    fun setupActivityComponent(appComponent: AppComponent)
    fun provideCache(): Cache<String, Any>
}
