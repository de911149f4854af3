/*
 * Item decoration that reserves dividerSize pixels after each item and fills that gap with one
 * colour.
 */
package com.obvadex.library.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 功能: (列表分割线)。HORIZONTAL (0) draws a line of [dividerSize] px under each item of a
 * vertical list, VERTICAL (1) one to the right of each item of a horizontal list.
 */
class RecyclerViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerSize: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the offset, the last one too; any orientation other than HORIZONTAL (0)
        // takes the right-side branch.
        if (orientation == LinearLayoutManager.HORIZONTAL) outRect.set(0, 0, 0, dividerSize)
        else outRect.set(0, 0, dividerSize, 0)
    }

    /**
     * Runs before the items are drawn and paints only the children currently attached, one
     * rectangle each, in the space getItemOffsets reserved.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // E.g. a child with bottom 200 and dividerSize 2 gets a bar from y 200 to 202
                // across the child's width.
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + dividerSize).toFloat(), paint)
            } else {
                // The bar starts at the child's right edge and extends dividerSize px further,
                // over the child's height.
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(),
                    (child.right + dividerSize).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
