/*
 * Fragment contract: FragmentDelegateImpl requires it at construction and calls
 * setupActivityComponent during onCreate.
 */
package com.obvadex.library.common.delegate

import android.os.Bundle
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.app.AppComponent

interface IFragment {
    fun initView(savedInstanceState: Bundle?)
    fun initData()
    fun setupActivityComponent(appComponent: AppComponent)
    fun provideCache(): Cache<String, Any>
}
