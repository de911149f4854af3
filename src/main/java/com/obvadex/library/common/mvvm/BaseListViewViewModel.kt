/*
 * Pages a list through launchOnResult. refresh reloads page 1, loadMore asks for the page after
 * the last one loaded, and each publishes its items plus one-shot events for empty, end-of-data
 * and finished states. page changes only inside the result blocks: refresh sets it back to 1 and
 * loadMore increases it.
 */
package com.obvadex.library.common.mvvm

import androidx.lifecycle.MutableLiveData
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.data.model.ListData
import com.obvadex.library.common.lifcycle.event.SingleLiveEvent

/**
 * ViewModel of a list page: pages come from [loadPage], starting at page 1. A page shorter than
 * [pageSize] is the last one.
 */
abstract class BaseListViewViewModel<T>(appComponent: AppComponent) : BaseViewModel(appComponent) {

    val refreshDataLiveData = MutableLiveData<List<T>>()
    val loadMoreDataLiveData = MutableLiveData<List<T>>()
    val emptyLiveData = SingleLiveEvent<Void>()
    val finishRefreshLiveData = SingleLiveEvent<Void>()
    val finishLoadMoreLiveData = SingleLiveEvent<Void>()
    val loadMoreErrorLiveData = SingleLiveEvent<Void>()
    val noMoreDataLiveData = SingleLiveEvent<Void>()

    /** The last page loaded. */
    private var page = 1

    /**
     * Subclasses override this to match the page size loadPage returns; the end-of-data checks
     * compare against it.
     */
    open val pageSize = 20

    abstract suspend fun loadPage(page: Int): ListData<T>

    fun refresh(showLoading: Boolean = false) {
        launchOnResult({ loadPage(1) }, { data ->
            page = 1
            // A null item list counts as empty.
            val items = data.items.orEmpty()
            // An empty first page fires emptyLiveData and still publishes the empty list,
            // replacing the old items.
            if (items.isEmpty()) emptyLiveData.call()
            refreshDataLiveData.value = items
            // With pageSize 20, a page of 19 items also fires noMoreData; exactly 20 leaves
            // load-more open.
            if (items.size < pageSize) noMoreDataLiveData.call()
        }, complete = { finishRefreshLiveData.call() }, showLoading = showLoading)
    }

    fun loadMore() {
        launchOnResult({ loadPage(page + 1) }, { data ->
            page++
            val items = data.items.orEmpty()
            loadMoreDataLiveData.value = items
            // A full page finishes the load-more; a short one, even an empty one, signals the end
            // instead.
            if (items.size < pageSize) noMoreDataLiveData.call() else finishLoadMoreLiveData.call()
        }, error = { loadMoreErrorLiveData.call() }, showLoading = false)
    }
}
