/*
 * Checks bindDefaultPages, which replaces a view, or an activity's content, with a
 * DefaultPagesContainer in the same slot and then shows state views over that content. showState
 * for a non-content state hides the original view and adds the state's view as a second child.
 * ContentState removes that child and shows the original view again. The listener counts calls to
 * showOriginView, which a click on a state view triggers.
 */
package com.obvadex.library.common.views.defaultpages

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.obvadex.library.common.views.defaultpages.state.ContentState
import com.obvadex.library.common.views.defaultpages.state.LoadingState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultPagesTest {
    private val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var clicks = 0
    private val listener = object : DefaultPagesContainer.Listener {
        override fun showOriginView() { clicks++ }
    }

    @Test
    fun viewIsWrappedInPlaceAndStatesSwitch() {
        val parent = FrameLayout(a)
        val target = View(a)
        // The target sits in the middle of three views, so the test can see that the container
        // takes index 1 and reuses the same layout params object.
        listOf(View(a), target, View(a)).forEach { parent.addView(it) }
        val lp = target.layoutParams
        val pages = target.bindDefaultPages(listener)
        assertSame(pages, parent.getChildAt(1))
        assertSame(lp, pages.layoutParams)
        assertSame(target, pages.getChildAt(0))

        val loading = View(a)
        // The target becomes GONE and the loading view is added as child 1; clicking it reaches
        // the listener once.
        pages.showState(LoadingState().apply { setView(loading) })
        assertEquals(View.GONE, target.visibility)
        assertSame(loading, pages.getChildAt(1))
        loading.performClick()
        assertEquals(1, clicks)
        // ContentState brings the target back and drops the state view, leaving one child.
        pages.showState(ContentState())
        assertEquals(View.VISIBLE, target.visibility)
        assertEquals(1, pages.childCount)
    }

    @Test
    fun activityContentIsWrappedAndAStateIsKeptOncePerClass() {
        val content = View(a)
        a.setContentView(content)
        val pages = a.bindDefaultPages()
        assertSame(pages, a.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
        assertSame(content, pages.getChildAt(0))

        val first = View(a)
        pages.showState(LoadingState().apply { setView(first) })
        // A second LoadingState with a different view is ignored; the container keeps the first
        // view registered for that state class.
        pages.showState(LoadingState().apply { setView(View(a)) })
        assertSame(first, pages.getChildAt(1))
        pages.showState(ContentState())
        // After going back to content, showing loading again reuses the first view, and the count
        // of 2 shows it was not added twice.
        pages.showState(LoadingState().apply { setView(View(a)) })
        assertSame(first, pages.getChildAt(1))
        assertEquals(2, pages.childCount)
    }
}
