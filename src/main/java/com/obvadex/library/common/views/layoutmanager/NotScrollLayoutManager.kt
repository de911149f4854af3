/*
 * Builds the vertical and horizontal non-scrolling layout managers, passing each the application
 * context and the given context.
 */
package com.obvadex.library.common.views.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** 功能: (创建禁止滑动的 LayoutManager)。 */
object NotScrollLayoutManager {
    @JvmStatic
    fun vertical(context: Context) =
        NotScrollVerticalManager(context.applicationContext, context)

    @JvmStatic
    fun horizontal(context: Context, reverseLayout: Boolean = false) =
        NotScrollHorizontalManager(
            context.applicationContext, context, LinearLayoutManager.HORIZONTAL, reverseLayout
        )
}
