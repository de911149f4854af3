package com.obvadex.library.common.app

import android.app.Application
import com.obvadex.library.common.cache.Cache
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

/** 功能: (App 全局组件接口)。 */
interface AppComponent {
    /**
     * 获取Application
     */
    fun getApplication(): Application

    /**
     * 获取刷新头部
     */
    fun getRefreshHeader(): RefreshHeader

    /**
     * 获取加载更多底部
     */
    fun getRefreshFooter(): RefreshFooter

    /**
     * 获取缓存
     */
    fun getCache(): Cache<String, Any>
}
