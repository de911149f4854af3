/*
 * Applies refresh, load-more and pure-scroll flags and a footer to a SmartRefreshLayout in one
 * call. It forwards the layout's refresh and load-more events to callbacks that take no arguments.
 */
package com.obvadex.library.common.core.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter

object SmartRefreshUtils {
    fun setup(
        smartRefreshLayout: SmartRefreshLayout,
        enableRefresh: Boolean,
        enableLoadMore: Boolean,
        enablePureScrollMode: Boolean,
        smartRefreshFooter: RefreshFooter,
        refreshCallback: () -> Unit,
        loadMoreCallback: () -> Unit
    ) {
        smartRefreshLayout.setEnableRefresh(enableRefresh)
        smartRefreshLayout.setEnableLoadMore(enableLoadMore)
        smartRefreshLayout.setEnablePureScrollMode(enablePureScrollMode)
        // The given footer replaces whatever footer the layout had.
        smartRefreshLayout.setRefreshFooter(smartRefreshFooter)
        // The listener's layout argument is dropped, so a callback that must finish the refresh
        // needs its own reference to the layout.
        smartRefreshLayout.setOnRefreshListener { refreshCallback() }
        smartRefreshLayout.setOnLoadMoreListener { loadMoreCallback() }
    }
}
