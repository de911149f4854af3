package com.obvadex.library.common.app

/** 功能: (是一个由 Application 实现的接口, 用于拿到 [AppComponent])。 */
interface HasAppComponent {
    /**
     * 获取AppComponent
     * @return AppComponent
     */
    fun appComponent(): AppComponent
}
