package com.obvadex.library.common.listview

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 功能: (列表页由子类提供的部分)。 */
interface IListView<T> {
    /** Layout of one item. */
    fun itemLayoutId(): Int

    /**
     * Binds one item's data to its view holder.
     */
    fun convertItem(helper: BaseViewHolder, item: T)

    /**
     * Receives the clicked item together with its position.
     */
    fun onItemClicked(position: Int, item: T)

    /** Called when a refresh brought items. */
    fun showRefreshData()

    /** True drops the list's padding. */
    fun changeRecyclePadding(value: Boolean)
}
