package com.chad.library.adapter.base.i

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.j.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class a<T> {

    /**从这里访问[Context] */
    lateinit var context: Context


    /**
     * layout
     */
    @LayoutRes
    abstract fun d(): Int

    abstract fun c(): Int

    open fun a(holder: BaseViewHolder) {}

    open fun b(holder: BaseViewHolder) {}

    /**
     * The layout comes from d() and is inflated against the parent without being attached to it.
     */
    open fun a(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.getItemView(d()))
    }

    /**
     * @param [helper] ViewHolder
     * @param [item] data
     * @param [payloads] payloads
     */
    open fun a(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * @param [helper] ViewHolder
     * @param [item] data
     */
    abstract fun a(helper: BaseViewHolder, item: T)

    /**
     * @param [helper] ViewHolder
     * @param [view] view
     * @param [item] data
     * @param [position] position
     */
    open fun a(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * Created on first access without locking, so it must only be touched from one thread.
     */
    private val b: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    private val c: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }


    fun a(adapter: BaseProviderMultiAdapter<T>){
        WeakReference(adapter)
    }

    open fun a(viewHolder: BaseViewHolder, position: Int) {}

    /**
     * @param [helper] ViewHolder
     * @param [item] data
     * @param [position] position
     */
    open fun b(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    /**
     * @param [helper] ViewHolder
     * @param [view] view
     * @param [item] data
     * @param [position] position
     */
    open fun c(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * @param [helper] ViewHolder
     * @param [view] view
     * @param [item] data
     * @param [position] position
     */
    open fun d(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    /**
     * Returns the live list, not a copy; adding to it changes this object's state.
     */
    fun a(): ArrayList<Int> {
        return b
    }

    /**
     * Returns the live list, not a copy, like a().
     */
    fun b(): ArrayList<Int> {
        return c
    }


}
