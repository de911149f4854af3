// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.msdk.api.AdError

internal const val ERROR_BLANK_AD_UNIT = 40001
internal const val ERROR_NOT_READY = 40002

internal fun postMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post { block() }
}

internal fun notReady() = AdError(ERROR_NOT_READY, "ad is not ready")

/** The shown ad: "Ad" body, a "Close" control and, optionally, a "Skip" control. */
internal class PlainAdView(context: Context, withSkip: Boolean) : FrameLayout(context) {
    val label = TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER }
    val close = TextView(context).apply { text = "Close" }
    val skip: TextView? = if (withSkip) TextView(context).apply { text = "Skip" } else null

    init {
        addView(label, FrameLayout.LayoutParams(MATCH, MATCH))
        addView(close, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END))
        skip?.let { addView(it, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.START)) }
    }

    fun onBody(block: () -> Unit) {
        val l = View.OnClickListener { block() }
        setOnClickListener(l)
        label.setOnClickListener(l)
    }

    fun showIn(parent: ViewGroup) = parent.addView(this, ViewGroup.LayoutParams(MATCH, MATCH))
    fun showIn(activity: Activity) { activity.findViewById<ViewGroup>(android.R.id.content)?.let { showIn(it) } }
    fun detach() { (parent as? ViewGroup)?.removeView(this) }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/** State shared by every ad class: its unit id, loaded flag and the view it shows. */
internal class PlainAd(val adUnitId: String?) {
    var loaded = false
    var view: PlainAdView? = null
    private var destroyed = false

    /** Answers on the main looper: a blank unit id fails, anything else loads. A destroyed ad never answers. */
    fun load(fail: (AdError) -> Unit, success: () -> Unit) = postMain {
        if (destroyed) return@postMain
        if (adUnitId.isNullOrBlank()) fail(AdError(ERROR_BLANK_AD_UNIT, "ad unit id is blank"))
        else { loaded = true; success() }
    }

    fun newView(context: Context, withSkip: Boolean): PlainAdView =
        PlainAdView(context, withSkip).also { view?.detach(); view = it }

    fun destroy() { destroyed = true; loaded = false; view?.detach(); view = null }
}
