/*
 * Loads a mediated splash ad into a given container and holds it as shared state that the splash
 * callbacks read and clear. loadSplashAd wraps a SplashListener in SplashLoadCallback and
 * SplashEventListener and calls loadSplashAdWithListeners. That method reuses a held ad when
 * splashReady is set; otherwise it creates a new ad, sizes the slot from the screen and loads it
 * with Pangle request info. SplashLoadCallback shows the ad when it loads, and SplashEventListener
 * destroys it on dismiss or skip.
 */
package ad.manager

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import ad.listener.SplashListener
import app.logging.Logger

/**
 * 开屏广告管理类
 */
object SplashAdHelper {
    /**
     * Shared with SplashEventListener and SplashLoadCallback through the getter and setter. They
     * show this ad, pass it to the listener, and null it once it is dismissed or skipped.
     */
    private var splashAd: GMSplashAd? = null
    /**
     * The held splashAd is reused only when this is true.
     */
    private var splashReady: Boolean = false

    fun getSplashAd(): GMSplashAd? = splashAd
    fun setSplashAd(ad: GMSplashAd?) { splashAd = ad }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(
        activity: Activity,
        viewGroup: ViewGroup,
        adUnitId: String,
        listener: SplashListener?,
        appId: String,
        slotId: String
    ) {
        // The load callback gets the same viewGroup so it can show the ad there once loading
        // succeeds.
        loadSplashAdWithListeners(
            activity, viewGroup, adUnitId,
            SplashLoadCallback(listener, viewGroup),
            SplashEventListener(listener),
            appId, slotId
        )
    }

    /**
     * 加载开屏广告（带完整监听器）
     */
    fun loadSplashAdWithListeners(
        activity: Activity,
        viewGroup: ViewGroup,
        adUnitId: String,
        callback: GMSplashAdLoadCallback?,
        ttSplashAdListener: GMSplashAdListener,
        appId: String,
        slotId: String
    ) {
        Logger.info("loadSplashAd")
        // A reused ad is shown at once and no new load starts, so no load callback runs and the
        // listener set earlier stays in place.
        if (tryShowReadySplash(viewGroup)) return

        splashAd = GMSplashAd(activity, adUnitId)

        val widthPixels = activity.resources.displayMetrics.widthPixels
        // The image height is 85% of the screen height, truncated by toInt: for example 1920 px
        // gives 1632 px, and the width stays the full screen width.
        val heightPixels = (activity.resources.displayMetrics.heightPixels * 0.85).toInt()

        val adSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(widthPixels, heightPixels)
            .setSplashPreLoad(true)
            .setMuted(false)
            .setVolume(1f)
            .setTimeOut(8000)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .build()

        // Pangle request info made from the caller's appId and slotId goes along with the load.
        val pangleNetworkRequestInfo = PangleNetworkRequestInfo(appId, slotId)
        // The event listener is set right after loadAd, on the same instance, so show, click,
        // dismiss and skip events reach ttSplashAdListener.
        splashAd?.loadAd(adSlot, pangleNetworkRequestInfo, callback)
        splashAd?.setAdSplashListener(ttSplashAdListener)
    }

    /**
     * 尝试使用已缓存的开屏广告展示
     */
    private fun tryShowReadySplash(group: ViewGroup): Boolean {
        if (splashAd != null && splashReady) {
            // Clears the container so the splash is its only child.
            group.removeAllViews()
            splashAd!!.showAd(group)
            Logger.info("preEcpm:" + splashAd!!.preEcpm + ", adNetworkRitId:" + splashAd!!.adNetworkRitId)
            return true
        }
        return false
    }
}
