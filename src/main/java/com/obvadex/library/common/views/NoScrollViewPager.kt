/*
 * A ViewPager that ignores every swipe, so pages change only when code calls setCurrentItem, which
 * animates only moves to a neighbouring page and jumps for anything farther.
 */
package com.obvadex.library.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        //不拦截滑动事件，手指触摸时不会滑动到两侧
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        //不处理触摸事件，滑动时也不会去切换条目
        return false
    }


    fun pageCount() = adapter?.count ?: 0


    override fun setCurrentItem(item: Int) {
        //只有切换到相邻的页面时才使用平滑滚动，避免跨多页切换时中间页面一闪而过
        // 当前页是第一页时只有切到下一页才平滑滚动，当前页是最后一页时只有切到上一页才平滑滚动
        super.setCurrentItem(item, when(currentItem) {
            0 -> item == currentItem + 1
            // With a single page, 0 equals pageCount() - 1, so the first branch wins. For example,
            // on page 2 of 5, going to 3 scrolls smoothly but going to 0 jumps.
            pageCount() - 1 -> item == currentItem - 1
            else -> {
                Math.abs(currentItem - item) == 1
            }
        })
    }

}
