package com.obvadex.library.common.views.defaultpages

import android.app.Activity
import android.view.View

/**
 * 对 View 绑定缺省页
 *
 * 调用后会返回 DefaultPagesContainer 用于管理显示的缺省页
 */
fun View.bindDefaultPages(listener: DefaultPagesContainer.Listener? = null): DefaultPagesContainer {
    // Replaces this view in its parent; keep the returned container to switch states.
    return DefaultPagesInstaller.bindToView(this, listener)
}

/**
 * 对 Activity 绑定缺省页
 *
 * 调用后原始显示的 view 会添加到 DefaultPagesContainer 上
 */
fun Activity.bindDefaultPages(listener: DefaultPagesContainer.Listener? = null): DefaultPagesContainer {
    // Wraps the first child of the content root, so call after the layout is set.
    return DefaultPagesInstaller.bindToActivity(this, listener)
}
