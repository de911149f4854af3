/*
 * Runs a paged list fragment inside a Robolectric host activity and checks first load, load-more,
 * a failed load, an empty first page and item clicks. Items.loadPage serves each page from the
 * shared Items.pages map, so a test sets that map before start and may swap it mid-test to change
 * later loads. start attaches ItemList to Host at once, and until pumps the main looper until the
 * list or the refresh layout reaches the expected state. The refresh layout's no-more-data flag is
 * private, so it is read by reflection.
 */
package com.obvadex.library.common.mvvm

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.library.common.R
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.data.model.ListData
import com.scwang.smart.refresh.footer.classics.R as Classics
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

/**
 * View model whose pages come from the companion map; a page with fewer than pageSize items, such
 * as page 2 holding only "c", is what the tests expect to end paging.
 */
class Items(c: AppComponent) : BaseListViewViewModel<String>(c) {
    override val pageSize = 2
    /**
     * Writes the page's list into ListData's declared items field by reflection. A page number
     * missing from pages throws IOException, which the second test expects to appear as a failed
     * load-more footer.
     */
    override suspend fun loadPage(page: Int) = ListData<String>().also {
        ListData::class.java.getDeclaredField("items").apply { isAccessible = true }
            .set(it, pages[page] ?: throw IOException())
    }

    /**
     * Shared by every Items instance, so it must be assigned before a load starts; reassigning it
     * changes only loads made afterwards.
     */
    companion object { var pages = mapOf<Int, List<String>>() }
}

class ItemList : BaseMvvmListFragment<Items, String>() {
    /**
     * Each click is stored as "position:item", so a click on the second row reads "1:b".
     */
    val clicked = mutableListOf<String>()
    /**
     * Built on first use, so selfContext is read only then. The same TextView is returned every
     * time, which lets a test check where it ended up.
     */
    val empty by lazy { TextView(selfContext) }
    val vm get() = viewModel
    override fun itemLayoutId() = android.R.layout.simple_list_item_1
    override fun convertItem(helper: BaseViewHolder, item: String) { helper.setText(android.R.id.text1, item) }
    override fun onItemClicked(position: Int, item: String) { clicked += "$position:$item" }
    /**
     * After a refresh with no data the second test expects the list's top padding to be 0, while a
     * loaded list has padding above 0.
     */
    override fun showRefreshData() = changeRecyclePadding(false)
    override fun emptyPageView() = empty
}

/**
 * Bare host whose useFragment returns true; the fragment under test is added to
 * android.R.id.content.
 */
class Host : BaseMvvmActivity<BaseViewModel, ViewDataBinding>() {
    override fun layoutId() = android.R.layout.simple_list_item_1
    override fun useFragment() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
}

/** Runs the main looper, with its clock moving on, until [cond] holds or 5 s have passed. */
internal fun until(cond: () -> Boolean) {
    // The 5000 ms deadline uses the wall clock, not the looper's clock, so a condition that never
    // holds fails with "timed out" instead of hanging.
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Each turn moves the looper clock on by 20 ms so delayed posts can run, and the real 5 ms
        // sleep lets time pass for work outside the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5)
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseMvvmListFragmentTest {


    private fun start(pages: Map<Int, List<String>>): ItemList {
        // Set before the activity is built so that the first load already sees these pages.
        Items.pages = pages
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val f = ItemList()
        // commitNow attaches the fragment synchronously, so requireView works on the returned
        // fragment straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    private val ItemList.refresh get() = requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
    /**
     * Reads the private mFooterNoMoreData field of the refresh layout.
     */
    private val ItemList.noMoreData
        get() = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }.getBoolean(refresh)

    @Test
    fun listShowsPagesAndReportsClicks() {
        // Page 1 holds exactly pageSize items, so more data is still expected after it; page 2
        // holds one, which should end paging.
        val f = start(mapOf(1 to listOf("a", "b"), 2 to listOf("c")))
        until { f.listAdapter.data == listOf("a", "b") }
        assertFalse(f.noMoreData)
        f.refresh.autoLoadMore()
        until { f.noMoreData }
        assertEquals(listOf("a", "b", "c"), f.listAdapter.data)
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views, so
        // child 1 is the row for "b".
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        f.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("b", (f.recyclerView.getChildAt(1) as TextView).text)
        f.recyclerView.getChildAt(1).performClick()
        assertEquals(listOf("1:b"), f.clicked)
    }

    @Test
    fun loadMoreErrorThenEmptyFirstPage() {
        // Only page 1 exists, so load-more asks for page 2 and gets an IOException.
        val f = start(mapOf(1 to listOf("a", "b")))
        until { f.listAdapter.data.size == 2 }
        assertTrue(f.recyclerView.paddingTop > 0)
        f.refresh.autoLoadMore()
        // LoadFinish is where the footer shows its failure text; the data stays as it was and
        // paging is not marked finished.
        until { f.refresh.state == RefreshState.LoadFinish }
        val title = f.refresh.refreshFooter!!.view.findViewById<TextView>(Classics.id.srl_classics_title)
        assertEquals(f.getString(Classics.string.srl_footer_failed), title.text)
        assertEquals(listOf("a", "b"), f.listAdapter.data)
        assertFalse(f.noMoreData)

        // From now on page 1 is empty, and there is still no page 2.
        Items.pages = mapOf(1 to listOf())
        // autoRefresh is called only after the layout is idle again, and the test asserts that it
        // starts.
        until { f.refresh.state == RefreshState.None }
        assertTrue(f.refresh.autoRefresh())
        // An empty first page should both show the empty view and set the no-more-data flag.
        until { f.listAdapter.hasEmptyView() && f.noMoreData }
        assertSame(f.listAdapter.emptyLayout, f.empty.parent)
        assertEquals(0, f.recyclerView.paddingTop)
    }
}
