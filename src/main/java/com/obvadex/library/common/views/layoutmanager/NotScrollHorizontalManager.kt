/*
 * A LinearLayoutManager that refuses horizontal scrolling, so a RecyclerView using it still lays
 * out items but cannot be scrolled sideways.
 */
package com.obvadex.library.common.views.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止滑动的 水平 LayoutManager
 */
class NotScrollHorizontalManager internal constructor(
    internal val appContext: Context,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout){

    override fun canScrollHorizontally() = false

}
