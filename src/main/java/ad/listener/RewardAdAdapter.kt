package ad.listener

import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd

/**
 * Reward ad callbacks; only onRewardVerify and onSkippedVideo have a default no-op body, so every
 * other event must be handled by subclasses.
 */
abstract class RewardAdAdapter {

    abstract fun onAdShow()
    abstract fun onRewardAdError(msg: String)

    abstract fun onRewardAdLoaded(cache: Boolean, ad: GMRewardAd?)

    abstract fun onAdClosed()
    abstract fun onAdClicked()
    abstract fun onVideoComplete()
    open fun onRewardVerify(rewardItem: RewardItem){

    }
    open fun onSkippedVideo(){

    }
}
