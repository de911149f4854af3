/*
 * Receives feed ad events from NativeAdManager: clicks, the shown ad, and render success or
 * failure.
 */
package ad.listener

import android.view.View
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

interface NativeAdListener {
    fun onAdClick()
    fun onAdLoaded(nativeAd: GMNativeAd?)
    fun onRenderSuccess(view: View?,width: Float, height: Float)
    fun onRenderFail()
}
