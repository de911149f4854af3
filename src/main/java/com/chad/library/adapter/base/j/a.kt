package com.chad.library.adapter.base.j

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 根据layout的id创建item的View
 * @param [layoutResId] layout的id
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // attachToRoot is false, so the parent supplies layout params but the view is not added to it.
    val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
    return view
}
