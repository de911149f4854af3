// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.nativeAd

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.internal.PlainAd
import com.bytedance.msdk.internal.postMain

class GMNativeAd internal constructor(private val context: Context) {
    private val ad = PlainAd(null)
    private var listener: GMNativeExpressAdListener? = null

    /** The rendered view (320dp x 180dp); null before render() and after destroy(). */
    val expressView: View? get() = ad.view

    fun setNativeAdListener(listener: GMNativeExpressAdListener?) { this.listener = listener }

    /** Builds the express view (click = onAdClick, "Close" removes it), then posts onRenderSuccess(px size) and onAdShow. */
    fun render() {
        val width = UIUtils.dip2Px(context, 320f)
        val height = UIUtils.dip2Px(context, 180f)
        val view = ad.newView(context, withSkip = false)
        view.layoutParams = ViewGroup.LayoutParams(width.toInt(), height.toInt())
        view.onBody { listener?.onAdClick() }
        view.close.setOnClickListener { view.detach() }
        postMain {
            if (ad.view !== view) return@postMain
            listener?.onRenderSuccess(width, height)
            listener?.onAdShow()
        }
    }

    fun destroy() = ad.destroy()
}
