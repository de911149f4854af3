package com.obvadex.library.common.views.defaultpages

import android.view.View

/**
 * Subclass identity is the cache key in DefaultPagesContainer, so each state needs its own class.
 */
abstract class PageState {

    private var stateView: View? = null

    /**
     * 自定义一个浮在 DefaultPagesContainer 上的 view，
     * 例如加载中的 loading
     */
    open fun setView(view: View) {
        stateView = view
    }

    /**
     * 该 view 为 null 时，非内容状态下不会显示任何浮层
     *
     * 如果有需要，可以 override 该 getter
     */
    open fun getView(): View? = stateView
}
