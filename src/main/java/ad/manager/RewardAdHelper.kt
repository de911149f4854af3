/*
 * Keeps one mediated reward video ad and two flags about it (loaded, cached) as process-wide
 * state, then loads that ad and shows it. loadRewardVideo, or loadRewardVideoWhenReady, which
 * waits for the mediation config first, destroys any earlier ad, builds a muted slot and loads it
 * through RewardLoadCallback. That callback sets the flags and reports back to a
 * RewardVideoListener, but does not show the ad. showRewardVideo plays the held ad at once when it
 * is loaded and ready; otherwise it loads a fresh one and shows it from onRewardVideoCached.
 * Either way it then attaches a listener that forwards playback events to a RewardAdAdapter and
 * clears loaded when the ad closes.
 */
package ad.manager

import android.annotation.SuppressLint
import android.app.Activity
import ad.listener.RewardAdAdapter
import ad.listener.RewardVideoListener
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTVideoOption
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.obvadex.library.common.user.UserInfo
import app.logging.Logger

/**
 * 激励视频广告管理类
 * <p>
 * showRewardVideo：已有可展示的广告时直接展示，否则重新加载，并在onRewardVideoCached回调中展示
 * <p>
 * loadRewardVideo：仅加载广告，通过监听器通知加载结果
 */
object RewardAdHelper {
    /**
     * The single ad instance that both load paths replace; a new load destroys the earlier one
     * first.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * Set true by the load callbacks and false in onRewardedAdClosed, so a shown ad is not reused
     * by tryShowReadyAd.
     */
    private var loaded: Boolean = false
    /**
     * Set true once a video is cached; the shown code resets it only through the setters.
     */
    private var cached: Boolean = false

    /**
     * releaseConfigCallback unregisters only this object; the callbacks created in
     * loadRewardVideoWhenReady unregister themselves.
     */
    private val configCallback: GMSettingConfigCallback = ConfigLoadLogger

    /**
     * Unregisters only the fixed configCallback object; the anonymous callbacks made in
     * loadRewardVideoWhenReady are not reached from here.
     */
    @JvmStatic
    fun releaseConfigCallback() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
    }

    @JvmStatic
    fun isCached(): Boolean = cached
    fun getRewardAd(): GMRewardAd? = rewardAd
    fun isLoaded(): Boolean = loaded
    @JvmStatic
    fun setCached(value: Boolean) { cached = value }
    fun setLoaded(value: Boolean) { loaded = value }

    /**
     * 设置缓存标记
     */
    fun setCachedFlag(value: Boolean) { cached = value }

    /**
     * 尝试使用已缓存的广告展示
     */
    private fun tryShowReadyAd(activity: Activity): Boolean {
        // All three checks must pass: an ad that loaded but is not yet ready falls through, and
        // showRewardVideo then starts a new load.
        if (rewardAd != null && loaded && rewardAd!!.isReady) {
            rewardAd!!.showRewardAd(activity)
            Logger.info("cocos----preEcpm:" + rewardAd?.preEcpm + ", adNetworkRitId:" + rewardAd?.adNetworkRitId)
            return true
        }
        return false
    }

    /**
     * 加载激励视频广告
     */
    @SuppressLint("WrongConstant")
    fun loadRewardVideo(activity: Activity, adUnitId: String, listener: RewardVideoListener?) {
        // Destroys the previous instance so its load and listener stop before rewardAd points at
        // the new one.
        if (rewardAd != null) {
            rewardAd!!.destroy()
            rewardAd = null
        }
        rewardAd = GMRewardAd(activity, adUnitId)
        val option = TTVideoOption.Builder().apply {
            setMuted(true)
            setAdmobAppVolume(0f)
        }.build()

        // Mutes the slot twice, with setMuted(true) and volume 0. The user ID comes from UserInfo
        // so it goes out with the request.
        val adConfig = GMAdSlotRewardVideo.Builder().apply {
            setMuted(true)
            setVolume(0f)
            setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            setUserID(UserInfo.getUserId())
            setOrientation(1)
            setUseSurfaceView(true)
        }.build()

        // Results go to RewardLoadCallback, which reads this object back through getRewardAd and
        // the flag setters.
        rewardAd?.loadAd(adConfig, RewardLoadCallback(listener))
    }

    /**
     * 等待SDK配置加载完成后加载激励视频广告
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun loadRewardVideoWhenReady(activity: Activity, adUnitId: String, listener: RewardVideoListener?) {
        // If the mediation config is not ready, the load waits for configLoad. The activity and
        // listener are held until then; the callback unregisters itself when it runs.
        if (GMMediationAdSdk.configLoadSuccess()) {
            // Config is already loaded, so the load starts at once with no callback registered.
            loadRewardVideo(activity, adUnitId, listener)
        } else {
            GMMediationAdSdk.registerConfigCallback(object : GMSettingConfigCallback {
                override fun configLoad() {
                    Logger.info("cocos----load ad 在config 回调中加载广告")
                    // Unregisters before loading so this one-shot callback cannot fire again on a
                    // later config load. Until then it holds the activity and listener.
                    GMMediationAdSdk.unregisterConfigCallback(this)
                    loadRewardVideo(activity, adUnitId, listener)
                }
            })
        }
    }

    /**
     * 加载并展示激励视频广告
     */
    @JvmStatic
    fun showRewardVideo(activity: Activity, adUnitId: String?, listener: RewardAdAdapter?) {
        Logger.info("isReady:" + rewardAd?.isReady)
        // Fast path: a loaded, ready ad is shown with no new request. Otherwise the held ad is
        // dropped and a fresh one is loaded.
        if (!tryShowReadyAd(activity)) {
            if (rewardAd != null) {
                rewardAd!!.destroy()
                rewardAd = null
            }
            rewardAd = GMRewardAd(activity, adUnitId)
            val adConfig = GMAdSlotRewardVideo.Builder().apply {
                setMuted(true)
                setVolume(0f)
                setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                setUserID(UserInfo.getUserId())
                setOrientation(1)
            }.build()
            // Unlike RewardLoadCallback, this callback shows the ad itself once it is cached. So
            // one call to showRewardVideo covers load and play together.
            rewardAd?.loadAd(adConfig, object : GMRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() {
                    Logger.debug("cocos----load RewardVideo ad success !" + rewardAd?.isReady)
                    // Load success alone does not show the ad; showing waits for
                    // onRewardVideoCached below.
                    loaded = true
                }

                override fun onRewardVideoLoadFail(adError: AdError) {
                    Logger.debug("cocos----load RewardVideo ad error : " + adError.code + ", " + adError.message)
                    // Load failure goes to the adapter as onRewardAdError, the same method used
                    // for video and show errors.
                    listener?.onRewardAdError(adError.message)
                }

                override fun onRewardVideoCached() {
                    Logger.info("cocos-----onRewardVideoCached....缓存成功" + rewardAd?.isReady)
                    loaded = true
                    cached = true
                    // Uses the activity passed to this showRewardVideo call, which is held by this
                    // callback until the video is cached.
                    rewardAd?.showRewardAd(activity)
                }
            })
        }

        // The listener is attached after the branch, so it goes on whichever instance rewardAd
        // holds: the reused ready ad or the one just created for loading.
        rewardAd?.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardVerify(rewardItem: RewardItem) {
                Logger.info("cocos----loadRewardVideoAd onRewardVerify")
                listener?.onRewardVerify(rewardItem)
            }

            override fun onRewardClick() {
                Logger.info("cocos----loadRewardVideoAd onRewardClick")
                listener?.onAdClicked()
            }

            override fun onVideoComplete() {
                Logger.info("cocos----loadRewardVideoAd onVideoComplete")
                listener?.onVideoComplete()
            }

            override fun onVideoError() {
                Logger.info("cocos----loadRewardVideoAd onVideoError")
                listener?.onRewardAdError("onVideoError")
            }

            override fun onRewardedAdShow() {
                Logger.info("cocos----loadRewardVideoAd onRewardedAdShow mttRewardAd:" + rewardAd)
                Logger.info("cocos----ecpm:" + rewardAd?.preEcpm)
                // Reports the current loaded flag and ad instance when playback starts, not when
                // the load finished.
                listener?.onRewardAdLoaded(loaded, rewardAd)
            }

            override fun onRewardedAdClosed() {
                Logger.info("cocos----loadRewardVideoAd onRewardedAdClosed")
                listener?.onAdClosed()
                // Clearing loaded after the close means the next showRewardVideo will not try to
                // show this ad again and will load a new one.
                loaded = false
            }

            override fun onRewardedAdShowFail(error: AdError) {
                listener?.onRewardAdError(error.message)
            }

            override fun onSkippedVideo() {
                Logger.info("cocos----loadRewardVideoAd onSkippedVideo")
                listener?.onSkippedVideo()
            }
        })
    }
}
