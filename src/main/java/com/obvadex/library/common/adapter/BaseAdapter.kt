/*
 * Routes each row bind from the quick adapter's convert straight to the abstract itemView, where
 * subclasses fill the holder for that item.
 */
package com.obvadex.library.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAdapter<T, H : BaseViewHolder>(layoutResId: Int) :
    BaseQuickAdapter<T, H>(layoutResId) {

    override fun convert(holder: H, item: T) {
        itemView(holder, item)
    }

    abstract fun itemView(holder: H, item: T)
}
