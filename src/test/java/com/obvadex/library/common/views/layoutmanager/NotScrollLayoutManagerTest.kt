/*
 * Checks that NotScrollLayoutManager's vertical and horizontal factories set the orientation, pass
 * the reverse-layout flag through, and report no scrolling along their own axis.
 */
package com.obvadex.library.common.views.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotScrollLayoutManagerTest {
    @Test
    fun factoryMakesManagersThatDoNotScroll() {
        val ctx = RuntimeEnvironment.getApplication()
        val v = NotScrollLayoutManager.vertical(ctx)
        assertEquals(LinearLayoutManager.VERTICAL, v.orientation)
        assertFalse(v.canScrollVertically())
        // The true argument is expected to show up as reverseLayout.
        val h = NotScrollLayoutManager.horizontal(ctx, true)
        assertEquals(LinearLayoutManager.HORIZONTAL, h.orientation)
        assertTrue(h.reverseLayout)
        assertFalse(h.canScrollHorizontally())
    }
}
