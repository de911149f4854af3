/*
 * A default vertical LinearLayoutManager whose canScrollVertically returns false, so the
 * RecyclerView using it does not scroll vertically.
 */
package com.obvadex.library.common.views.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止滑动的 垂直 LayoutManager
 */
class NotScrollVerticalManager internal constructor(
    internal val appContext: Context,
    context: Context
) : LinearLayoutManager(context){

    override fun canScrollVertically() = false

}
