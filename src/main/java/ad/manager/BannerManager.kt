/*
 * Keeps one shared banner ad and shows it in a caller's container, loading a new one when none is
 * ready. loadAndShowBanner first tries showCachedBanner; if that fails, loadBanner replaces the ad
 * and its success callback attaches it. preloadBanner loads without showing, so the next
 * loadAndShowBanner can attach the banner at once. Closing a banner destroys it and starts a
 * preload, so the flags enabled and bannerReady and the field bannerAd are shared by every load
 * and show path.
 */
package ad.manager

import android.app.Activity
import android.view.ViewGroup
import ad.listener.BannerListener
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import app.logging.Logger

object BannerManager {


    /**
     * Set true once a load succeeds and false while a load is pending or after it fails;
     * showCachedBanner needs it and a non-null bannerAd.
     */
    private var enabled = false
    private var bannerAd: GMBannerAd? = null
    /**
     * Set true only by a successful preload, and false on preload failure or on close; loads
     * started by loadAndShowBanner leave it as it was.
     */
    private var bannerReady = false
    @JvmStatic
    fun destroyBanner() {
        bannerAd?.destroy()
        bannerAd = null
    }
    private fun showCachedBanner(viewGroup: ViewGroup, bannerListener: GMBannerAdListener): Boolean {
        if (enabled && bannerAd != null) {
            bannerAd?.setAdBannerListener(bannerListener)
            // Clearing the container first leaves only this banner in it.
            viewGroup.removeAllViews()
            // A banner already shown in another container is taken out of it first.
            val bannerView = bannerAd?.getBannerView()
            (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
            viewGroup.addView(bannerView)

            Logger.debug("showBanner 代码位ID:${bannerAd?.getAdNetworkRitId()}")
            return true
        }
        return false
    }

    private fun attachBanner(viewGroup: ViewGroup, bannerListener: GMBannerAdListener): Boolean {
        return showCachedBanner(viewGroup, bannerListener)
    }
    private fun loadBanner(
        activity: Activity,
        userPositionId: String,
        imageWidth: Int,
        imageHeight: Int,
        loadListener: GMBannerAdLoadCallback
    ) {
        // Destroys any previous banner, and the new one is not enabled until its load succeeds.
        destroyBanner()
        enabled = false
        bannerAd = GMBannerAd(activity, userPositionId)
        // Banner size 6, a refresh time of 30 and a visible close button are fixed for every load;
        // only the image size comes from the caller.
        val slot = GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(imageWidth, imageHeight)
            .setRefreshTime(30)
            .setAllowShowCloseBtn(true)
            .build()
        bannerAd?.loadAd(slot, loadListener)
    }

    @JvmStatic
    fun loadAndShowBanner(
        activity: Activity,
        userPositionId: String,
        viewGroup: ViewGroup,
        imageWidth: Int,
        imageHeight: Int,
        bannerListener: BannerListener?,
    ) {
        // Built on each call, it logs and forwards every event to the caller's listener, and
        // captures activity, position and size for the reload on close.
        val bannerListenerMine =  object : GMBannerAdListener {
            override fun onAdLeftApplication() {
                Logger.debug("onAdLeftApplication")
                bannerListener?.onAdLeftApplication()
            }
            override fun onAdOpened() {
                Logger.debug("onAdOpened")
                bannerListener?.onAdOpened()
            }
            override fun onAdClicked() {
                Logger.debug("onAdClicked")
                bannerListener?.onAdClicked()
            }
            override fun onAdShow() {
                Logger.debug("onAdShow")
                // Reads bannerAd and bannerReady as they are when the show happens.
                bannerListener?.onBannerShow(bannerAd,bannerReady)

            }
            override fun onAdShowFail(error: AdError) {
                Logger.debug("onAdShowFail:${error.message}, 代码位ID:${bannerAd?.getAdNetworkRitId()}")
                bannerListener?.onAdError(error.code,error.message)
            }
            override fun onAdClosed() {
                Logger.debug("onAdClosed")
                bannerListener?.onAdClosed()
                // Drop the closed banner and preload the next one
                bannerReady = false
                destroyBanner()
                preloadBanner(activity,userPositionId,imageWidth,imageHeight)
            }

        }
        // Try cached banner first; if not available, load one and show it
        if (!showCachedBanner(viewGroup, bannerListenerMine)) {
            // Reached when nothing is loaded or a preload is still pending; loadBanner then
            // destroys that pending banner and starts a new load.
            loadBanner(activity, userPositionId, imageWidth, imageHeight, object : GMBannerAdLoadCallback {
                override fun onAdFailedToLoad(error: AdError) {
                    Logger.debug("onAdFailedToLoad:${error.message}")
                    bannerListener?.onAdError(error.code,error.message)

                    enabled = false
                }
                override fun onAdLoaded() {
                    Logger.debug("onAdLoaded")
                    enabled = true
                    // Because enabled was just set, attachBanner returns false only if bannerAd
                    // was cleared before this callback ran, and then nothing is shown.
                    attachBanner(viewGroup, bannerListenerMine)
                }
            })
        }

    }

    /**
     * Loads without showing; on success enabled and bannerReady are both true, so the next
     * loadAndShowBanner shows it through showCachedBanner. Because loadBanner destroys the current
     * banner first, calling this while one is on screen destroys that one.
     */
    @JvmStatic
    fun preloadBanner(
        activity: Activity,
        bannerPosId: String,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        loadBanner(activity,bannerPosId,imageWidth,imageHeight,object :GMBannerAdLoadCallback{
            override fun onAdFailedToLoad(error: AdError) {
                Logger.debug("onAdFailedToLoad:${error.message}")
                bannerReady = false
                enabled = false
            }

            override fun onAdLoaded() {
                Logger.debug("onAdLoaded")
                enabled = true
                bannerReady = true
            }

        })
    }
}
