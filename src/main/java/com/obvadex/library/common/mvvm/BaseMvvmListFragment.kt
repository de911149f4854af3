/*
 * Builds a list screen on one shared layout: optional title bars, a SmartRefreshLayout around a
 * RecyclerView, and an adapter. initView sets up the title bars, then the refresh layout, then the
 * RecyclerView. initData asks the view model for a first refresh. initObservables maps each
 * view-model LiveData to an adapter update or to a refresh-layout finish state. Pull and load-more
 * gestures call back into viewModel.refresh and viewModel.loadMore, and subclasses adjust the
 * screen through the open hook methods.
 */
package com.obvadex.library.common.mvvm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.library.common.R
import com.obvadex.library.common.adapter.BaseAdapter
import com.obvadex.library.common.listview.IListView
import com.obvadex.library.common.databinding.FragmentLayoutListBinding
import com.obvadex.library.common.core.utils.ContextUtils
import com.obvadex.library.common.core.utils.SmartRefreshUtils
import com.obvadex.library.common.views.RecyclerViewDivider
import com.obvadex.library.common.views.TitleBar
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 列表页基类：标题栏、下拉刷新/上拉加载和 RecyclerView
 */
abstract class BaseMvvmListFragment<VM : BaseListViewViewModel<T>, T> :
    BaseMvvmFragment<VM, FragmentLayoutListBinding>(), IListView<T> {

    /**
     * Assigned only when useTitleBar() returns true; otherwise reading this lateinit property
     * throws.
     */
    lateinit var titleBar: TitleBar

    /**
     * Assigned only when useTextTitleBar() returns true; otherwise reading it throws.
     */
    lateinit var textTitleBar: TextView

    lateinit var recyclerView: RecyclerView

    /**
     * Set in initRecyclerView; the observers and emptyData read it, so it must be assigned before
     * any of them run.
     */
    lateinit var listAdapter: BaseAdapter<T, BaseViewHolder>

    override fun layoutId(): Int = R.layout.fragment_layout_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()

        initSmartRefreshLayout()

        initRecyclerView()
    }

    /**
     * Passes true here, while the pull-to-refresh callback calls refresh() with no argument.
     */
    override fun initData() {
        //刷新数据
        viewModel.refresh(true)
    }

    override fun initObservables() {
        super.initObservables()

        viewModel.refreshDataLiveData.observe(this, Observer<List<T>> {

            // showRefreshData runs only for a non-empty result, but an empty list still replaces
            // the adapter contents below.
            if (it.isNotEmpty()) {
                //展示刷新到的数据
                showRefreshData()
            }

            // The list is posted to the RecyclerView to run 10 ms later instead of being set
            // inside the observer call.
            recyclerView.postDelayed({ listAdapter.setList(it) }, 10)
        })

        viewModel.loadMoreDataLiveData.observe(this, Observer<List<T>> {
            // Appends the page to the existing items instead of replacing them.
            listAdapter.addData(it)
        })

        viewModel.emptyLiveData.observe(this, Observer<Void> {
            emptyData()
        })

        viewModel.finishRefreshLiveData.observe(this, Observer<Void> {
            // The layout is looked up through requireView on each event, which throws if the
            // fragment has no view at that moment.
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                .finishRefresh()
        })

        viewModel.finishLoadMoreLiveData.observe(this, Observer<Void> {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                .finishLoadMore()
        })

        viewModel.loadMoreErrorLiveData.observe(this, Observer<Void> {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                .finishLoadMore(false)
        })

        viewModel.noMoreDataLiveData.observe(this, Observer<Void> {
            // Puts the footer into its no-more-data state, so further load-more stops until the
            // layout is reset.
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                .finishLoadMoreWithNoMoreData()
        })

    }

    /**
     * 初始化标题栏
     */
    open fun initTitleBar() {
        if (useTitleBar()) {
            titleBar = requireView().findViewById(R.id.tb_list_title)
            titleBar.visibility = View.VISIBLE
        }
        if (useTextTitleBar()) {
            textTitleBar = requireView().findViewById(R.id.tv_list_title)
            requireView().findViewById<TextView>(R.id.tv_list_title).visibility = View.VISIBLE
        }
    }

    /**
     * 初始化 SmartRefreshLayout
     */
    open fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).let {
            // enableRefresh and enableLoadMore are read once here; overriding them changes
            // behaviour only if they return the wanted value by this point.
            SmartRefreshUtils.setup(
                smartRefreshLayout = it,
                enableRefresh = enableRefresh(),
                enableLoadMore = enableLoadMore(),
                enablePureScrollMode = false,
                smartRefreshFooter = appComponent.getRefreshFooter(),
                refreshCallback = { viewModel.refresh() },
                loadMoreCallback = { viewModel.loadMore() }
            )
        }
    }

    /**
     * 初始化 RecyclerView
     */
    open fun initRecyclerView() {
        //初始化 RecyclerView
        recyclerView = requireView().findViewById(R.id.rv_list)
        // The layout manager is attached before the adapter.
        recyclerView.layoutManager = layoutManager()
        listAdapter = recyclerViewAdapter()
        recyclerView.adapter = listAdapter
        // Returning null from recyclerViewDivider adds no decoration; the default adds 10 dp of
        // transparent spacing.
        recyclerViewDivider()?.let { recyclerView.addItemDecoration(it) }
    }

    /**
     * 是否启用刷新
     */
    open fun enableRefresh(): Boolean = true

    /**
     * 是否启用加载更多
     */
    open fun enableLoadMore(): Boolean = true

    /**
     * 启用自带标题栏
     */
    open fun useTitleBar(): Boolean = false

    /**
     * 启用自带字体标题栏
     */
    open fun useTextTitleBar(): Boolean = false

    /**
     * layoutManager
     */
    open fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(selfContext)

    /**
     * RecyclerViewAdapter
     */
    open fun recyclerViewAdapter(): BaseAdapter<T, BaseViewHolder> {
        // Each item uses itemLayoutId as its layout, and every bind is forwarded to convertItem.
        return object : BaseAdapter<T, BaseViewHolder>(itemLayoutId()) {
            override fun itemView(helper: BaseViewHolder, item: T) {
                convertItem(helper, item)
            }
        }.also {
            it.setOnItemClickListener { _, _, position ->
                val item = it.data[position]
                onItemClicked(position, item)
            }
        }
    }

    /**
     * RecyclerViewDivider
     */
    open fun recyclerViewDivider(): RecyclerViewDivider? = RecyclerViewDivider(
        selfContext, LinearLayoutManager.HORIZONTAL,
        ContextUtils.dp2px(selfContext, 10f),
        ContextUtils.getColor(selfContext, R.color.color_transparent)
    )

    /**
     * 切换列表内边距：true 时无内边距
     */
    override fun changeRecyclePadding(value: Boolean) {
        // With true all four sides get 0; with false each side gets 10 dp converted to pixels.
        val padding = if (value) 0 else ContextUtils.dp2px(selfContext, 10f)
        recyclerView.setPadding(padding, padding, padding, padding)
    }

    /**
     * 底部布局 id
     */
    open fun footerViewLayoutId(): Int? = -1

    /**
     * headerViewLayoutId
     */
    open fun headerViewLayoutId(): Int? = -1

    /**
     * defaultPagesContainer
     */
    override fun defaultPagesContainer(): DefaultPagesContainer {
        // Default pages attach to the SmartRefreshLayout, so they cover the whole refresh area,
        // not just the list.
        return requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).bindDefaultPages()
    }

    /**
     * empty data
     */
    open fun emptyData() {
        // The empty view is installed only once, and only when default pages are off; a null
        // emptyPageView sets nothing.
        if (!listAdapter.hasEmptyView() && !useDefaultPages()) {
            this.emptyPageView()?.let { listAdapter.setEmptyView(it) }
        }
        // Padding is dropped before clearing, so the empty view fills the list area; passing null
        // to setList empties the adapter.
        changeRecyclePadding(true)
        listAdapter.setList(null)
    }
}
