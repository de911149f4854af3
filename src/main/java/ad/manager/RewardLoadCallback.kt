/*
 * Load callback for RewardAdHelper.loadRewardVideo: it logs each result and passes it to an
 * optional RewardVideoListener. On caching it also sets the helper's loaded and cached flags, so
 * the next showRewardVideo can play the ad without reloading. It never shows the ad itself.
 */
package ad.manager

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import ad.listener.RewardVideoListener
import app.logging.Logger

/**
 * 激励视频广告加载回调实现
 */
class RewardLoadCallback(private val listener: RewardVideoListener?) : GMRewardedAdLoadCallback {

    override fun onRewardVideoAdLoad() {
        Logger.debug("cocos----load RewardVideo ad success !" + RewardAdHelper.getRewardAd()?.isReady)
        listener?.onRewardVideoAdLoad()
    }

    override fun onRewardVideoCached() {
        Logger.info("cocos-----onRewardVideoCached....缓存成功" + RewardAdHelper.getRewardAd()?.isReady)
        // Both flags are set before the listener hears of it, so a listener that calls
        // showRewardVideo from onRewardVideoCached finds the ad usable.
        RewardAdHelper.setLoaded(true)
        RewardAdHelper.setCachedFlag(true)
        listener?.onRewardVideoCached()
    }

    override fun onRewardVideoLoadFail(adError: AdError) {
        Logger.debug("cocos----load RewardVideo ad error : " + adError.code + ", " + adError.message)
        listener?.onRewardVideoLoadFail(adError.code, adError.message)
    }
}
