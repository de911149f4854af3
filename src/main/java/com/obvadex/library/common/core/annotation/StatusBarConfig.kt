package com.obvadex.library.common.core.annotation

/** 功能: (Activity 的状态栏配置, 由 StatusBarCallbacks 应用)。颜色为 ARGB 值。 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class StatusBarConfig(
    val statusBarColor: Int = 0,
    val navigationBarColor: Int = 0xFF000000.toInt(),
    val statusBarDarkFont: Boolean = false,
    val fitsSystemWindows: Boolean = true
)
