/*
 * Lets a list owner report its item count, take item updates and bind rows to a BaseViewHolder;
 * isUnLogin defaults to false.
 */
package com.obvadex.library.common.delegate

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 用于回调RecyclerView列表数据
 */
interface ListItemCallback<T> {

    fun getItemCount(): Int

    fun setItem(position: Int, item: T)

    fun bindItem(holder: BaseViewHolder, item: T)

    fun changeRecyclePadding(isUnLogin: Boolean = false)
}
