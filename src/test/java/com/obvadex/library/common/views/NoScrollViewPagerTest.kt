/*
 * Puts a NoScrollViewPager with four fragment pages into an activity and checks that a swipe never
 * changes the page while setting currentItem in code does. A page-change listener records every
 * scroll state. A move counts as animated when SETTLING shows up among the recorded states, and
 * the tests use this to check which jumps animate.
 */
package com.obvadex.library.common.views

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.obvadex.library.common.adapter.ViewPagerAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoScrollViewPagerTest {
    private val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val pager = NoScrollViewPager(a).apply { id = View.generateViewId() }
    private val states = mutableListOf<Int>()

    init {
        a.setContentView(pager)
        pager.adapter = ViewPagerAdapter(a.supportFragmentManager).apply {
            repeat(4) { fragments += Fragment(android.R.layout.simple_list_item_1) }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) { states += state }
        })
        // Runs the queued main-thread work so the adapter's fragments are attached before any test
        // starts.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Jumps to from without animation and clears the states, so that only the move to to is
     * recorded. The move must always land on to; the result only tells whether it was animated.
     * For example, smooth(3, 2) should give true and smooth(3, 1) should give false.
     */
    private fun smooth(from: Int, to: Int): Boolean {
        pager.setCurrentItem(from, false)
        states.clear()
        pager.currentItem = to
        assertEquals(to, pager.currentItem)
        return ViewPager.SCROLL_STATE_SETTLING in states
    }

    @Test
    fun pagesByCodeOnlyAndNotByTouch() {
        val t = SystemClock.uptimeMillis()
        // A leftward drag from x 300 to x 10 over 150 ms. On an ordinary pager this would move
        // toward page 1; here the page must stay at 0.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f).forEachIndexed { i, (action, x) ->
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, x, 50f, 0))
        }
        shadowOf(getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertTrue(smooth(0, 1))
    }

    @Test
    fun smoothScrollsOnlyToANeighbourFromFirstLastAndMiddle() {
        // Jumps of two pages (0 to 2, 3 to 1, 1 to 3) switch without animation. Moves to a
        // neighbour animate from the first page, the last page and the middle.
        assertFalse(smooth(0, 2))
        assertTrue(smooth(3, 2))
        assertFalse(smooth(3, 1))
        assertTrue(smooth(1, 0))
        assertTrue(smooth(2, 3))
        assertFalse(smooth(1, 3))
    }
}
