/*
 * A FrameLayout that keeps the wrapped view at child index 0 and at most one state overlay at
 * index 1. showState caches one PageState per class. For ContentState it shows the wrapped view;
 * for any other state it hides that view and adds the state's view. Whichever view appears then
 * fades in. Clicks on an overlay are passed to the listener.
 */
package com.obvadex.library.common.views.defaultpages

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvadex.library.common.views.defaultpages.state.ContentState

/**
 * 缺省页容器
 */
class DefaultPagesContainer(
    context: Context,
    private val originTargetView: View,
    private val listener: Listener?,
) : FrameLayout(context) {

    private var currentState: PageState? = null

    /**
     * Keeps the first instance seen of each PageState class. Later instances of that class are
     * ignored, so a view set on them is never shown.
     */
    private val stateMap: MutableMap<Class<out PageState>, PageState> = mutableMapOf()

    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f ,1f).apply {
            duration = 500
        }
    }

    interface Listener {
        fun showOriginView()
    }

    private fun <T: PageState> updateState(state: T): PageState? {
        val key = state::class.java
        val saveState = if (stateMap.containsKey(key)) stateMap[key]
        else {
            stateMap[key] = state
            state
        }

        // Returns null when that class is already current, so repeating a state neither rebuilds
        // nor re-animates the overlay.
        if (saveState == currentState) return null

        currentState = saveState
        return saveState
    }

    fun showOriginView() {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(originTargetView, 0, lp)
    }

    fun <T: PageState> showState(state: T) {
        // Makes sure the wrapped view sits at index 0 before any overlay goes above it.
        if(childCount == 0) {
            showOriginView()
        }

        val currentState = updateState(state) ?: return

        // Index 1 holds the previous overlay, so removing it keeps at most one overlay.
        if (childCount > 1) {
            removeViewAt(1)
        }

        if (currentState is ContentState) {
            originTargetView.visibility = View.VISIBLE
            startFadeIn(originTargetView)
        } else {
            originTargetView.visibility = View.GONE

            // A state with no view leaves nothing visible over the hidden wrapped view. A click
            // only notifies the listener and does not change the state.
            currentState.getView()?.let {
                it.setOnClickListener {
                    listener?.showOriginView()
                }
                addView(it)
                startFadeIn(it)
            }
        }
    }


    /**
     * Restarts the single 500 ms animator, which drives the given view's alpha from 0 to 1.
     */
    private fun startFadeIn(view: View) {
        view.clearAnimation()
        // The shared animator fades only the latest view.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
        }
        animator.start()
    }

}
