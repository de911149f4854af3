/*
 * Keeps one shared interstitial ad and shows it over an activity, loading one first when none is
 * ready. loadAndShowInterstitial tries the cached ad and otherwise requests a new one, whose
 * success callback sets interstitialReady and shows it. Every request destroys the previous ad and
 * clears the flag, so the flag is true only for an ad whose load has succeeded. Closing an ad
 * destroys it and starts a background reload through InterstitialReadyCallback, so the following
 * call can show at once.
 */
package ad.manager

import android.app.Activity
import ad.listener.InterstitialListener
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import app.logging.Logger
import com.obvadex.library.common.utils.ObjectUtils

object InterstitialManager {

    private var interstitialAd: GMInterstitialAd? = null
    /**
     * Also written by InterstitialReadyCallback; showing does not clear it, only a close or the
     * next request does.
     */
    internal var interstitialReady = false
     /**
      * Leaves interstitialReady unchanged; the callers that destroy clear the flag themselves.
      */
     fun destroyInterstitial() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    private fun showCachedInterstitial(activity: Activity, interstitialListener: GMInterstitialAdListener): Boolean {
        if (interstitialReady && ObjectUtils.isNotEmpty(interstitialAd)) {
            interstitialAd?.setAdInterstitialListener(interstitialListener)
            // The listener is set before showAd, so the events of this show reach the current
            // caller's wrapper.
            interstitialAd?.showAd(activity)
            return true
        }
        return false
    }
    /**
     * Used by load callbacks as well; returns false without showing when no ready ad is held.
     */
    fun showInterstitial(activity: Activity, interstitialListener: GMInterstitialAdListener): Boolean {
        return showCachedInterstitial(activity, interstitialListener)
    }
    private fun requestInterstitial(activity: Activity, adUnitId: String, interstitialListener: InterstitialListener?,needLoadCallback: GMInterstitialAdLoadCallback){

        // Destroys the previous instance; the new one is not ready until its load succeeds.
        destroyInterstitial()
        interstitialReady = false
        interstitialAd = GMInterstitialAd(activity, adUnitId)
        // The Baidu and GDT options come unchanged from the default builders of GMAdOptionUtil.
        val slot = GMAdSlotInterstitial.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .build()
        interstitialAd?.loadAd(slot, needLoadCallback)
    }
    fun loadInterstitial(activity: Activity, adUnitId: String, interstitialListener: InterstitialListener?,needLoadCallback: GMInterstitialAdLoadCallback){
        requestInterstitial(activity, adUnitId, interstitialListener, needLoadCallback)
    }

    @JvmStatic
    fun loadAndShowInterstitial(activity: Activity, adUnitId: String, interstitialListener: InterstitialListener?) {

        // Built on each call; besides logging and forwarding, it captures activity and adUnitId so
        // the close handler can reload the same unit.
        val interstitialListenerMine =  object :GMInterstitialAdListener{
            override fun onInterstitialShow() {
                Logger.debug("onInterstitialShow")
                // interstitialReady is true here, since both show paths run only after it was set.
                interstitialListener?.onInterstitialShow(interstitialAd,interstitialReady)
            }

            override fun onInterstitialShowFail(error: AdError) {
                Logger.debug("onInterstitialShowFail")
                interstitialListener?.onInterstitialFail(error.code,error.message)
            }

            override fun onInterstitialAdClick() {
                Logger.debug("onInterstitialAdClick")
                interstitialListener?.onInterstitialAdClick()

            }


            override fun onInterstitialClosed() {
                Logger.debug("onInterstitialClosed")
                interstitialReady = false
                interstitialListener?.onInterstitialClosed()
                // Release the closed ad and preload the next one
                destroyInterstitial()
                // The reload passes no caller listener and does not show; if it fails,
                // interstitialReady stays false and the next call loads again.
                loadInterstitial(activity, adUnitId, null, InterstitialReadyCallback())
            }
            override fun onAdLeftApplication() {
                Logger.debug("onAdLeftApplication")
                interstitialListener?.onAdLeftApplication()
            }
            override fun onAdOpened() {
                Logger.debug("onAdOpened")
                interstitialListener?.onAdOpened()

            }

        }
        // Try cached ad first; if not available, load one and show it
        if (!showCachedInterstitial(activity, interstitialListenerMine)) {
            // A load failure here is reported through the caller's onInterstitialFail, the same
            // callback used for a show failure.
            loadInterstitial(activity, adUnitId, interstitialListener, object : GMInterstitialAdLoadCallback {
                override fun onInterstitialLoad() {
                    interstitialReady = true
                    // Goes through the same check as the cached path, so the ad is shown with this
                    // call's wrapper listener.
                    showInterstitial(activity, interstitialListenerMine)
                }

                override fun onInterstitialLoadFail(error: AdError) {
                    interstitialListener?.onInterstitialFail(error.code,error.message)
                }
            })
        }
    }

    /**
     * Requests without showing, so a later loadAndShowInterstitial finds the ready ad; calling it
     * while an ad is held destroys that ad first.
     */
    @JvmStatic
    fun preloadInterstitial(activity: Activity,userPositionId: String) {
        // Preload failures are ignored, leaving interstitialReady false.
        requestInterstitial(activity, userPositionId, null, object : GMInterstitialAdLoadCallback {
            override fun onInterstitialLoadFail(error: AdError) {

            }
            override fun onInterstitialLoad() {
                interstitialReady = true
            }
        })
    }
}
