package com.obvadex.library.common.views.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** 功能: (创建禁止滑动的 LayoutManager)。 */
object NotScrollLayoutManager {
    @JvmStatic
    fun vertical(context: Context) =
        NotScrollLayoutManagerNotScrollVerticalManagerClosure(context.applicationContext, context)

    @JvmStatic
    fun horizontal(context: Context, reverseLayout: Boolean = false) =
        NotScrollLayoutManagerNotScrollHorizontalManagerClosure(
            context.applicationContext, context, LinearLayoutManager.HORIZONTAL, reverseLayout
        )
}
