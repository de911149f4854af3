package com.obvadex.library.common.core.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

object StatusBarUtils {
    /**
     * Colours are ARGB values. A dark font asks for dark status bar icons; fitsSystemWindows false
     * lets the content draw behind the system bars.
     */
    @Suppress("DEPRECATION")
    fun setStatusBar(
        activity: Activity,
        statusBarColor: Int,
        navigationBarColor: Int,
        statusBarDarkFont: Boolean,
        fitsSystemWindows: Boolean
    ) {
        val window = activity.window
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        val decorView = window.decorView
        // Only the light-status-bar bit changes; any other systemUiVisibility flags already set
        // are kept.
        decorView.systemUiVisibility = if (statusBarDarkFont) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // With false, content draws behind the system bars, so the layout itself must handle the
        // insets.
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    }
}
