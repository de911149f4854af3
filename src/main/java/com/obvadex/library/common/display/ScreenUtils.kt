package com.obvadex.library.common.display

import android.content.Context

/**
 * Reads the given context's display metrics, so the result follows its current configuration.
 */
object ScreenUtils {
    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
