package ad.listener

/**
 * Reward video load, cache, show and load-failure events.
 */
interface RewardVideoListener {

    fun onRewardVideoAdLoad()

    fun onRewardVideoCached()

    fun onRewardVideoShow()

    fun onRewardVideoLoadFail(code: Int, msg: String)


}
