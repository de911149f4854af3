package ad.listener

/**
 * Reward video load, cache and show events.
 */
interface RewardVideoListener {

    fun onRewardVideoAdLoad()

    fun onRewardVideoCached()

    fun onRewardVideoShow()


}
