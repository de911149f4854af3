/*
 * Tests BaseMvpActivity's hook order, its wrapping of the layout in a default-pages container, its
 * loading popup, and its cache.
 */
package com.obvadex.library.common.mvp

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Records each hook's name in the order the base class calls it.
 */
class Screen : BaseMvpActivity() {
    val calls = mutableListOf<String>()
    override fun layoutId() = android.R.layout.simple_list_item_1
    override fun useDefaultPages() = true
    override fun initView(savedInstanceState: Bundle?) { calls += "view" }
    override fun setClickListen() { calls += "click" }
    override fun initObservables() { calls += "obs" }
    override fun initData() { calls += "data" }
}

@RunWith(RobolectricTestRunner::class)
class BaseMvpActivityTest {
    @Test
    fun setsUpPagesLoadingDataOnceAndCache() {
        val c = Robolectric.buildActivity(Screen::class.java).setup()
        // A second resume must not call any hook again.
        c.pause().resume()
        val a = c.get()
        // Each hook ran once, in the order view, click, observables, data.
        assertEquals(listOf("view", "click", "obs", "data"), a.calls)
        val pages = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(pages is DefaultPagesContainer)
        // The container's first child is the inflated layout's text1 view.
        assertSame(a.findViewById(android.R.id.text1), (pages as ViewGroup).getChildAt(0))

        a.showLoading()
        // Runs queued main-thread work before the popup is checked.
        shadowOf(getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        a.hideLoading()
        assertFalse(popup.isShowing)

        // Two provideCache calls reach the same contents.
        a.provideCache().put("k", 1)
        assertEquals(1, a.provideCache()["k"])
    }
}
