package ad.manager

import com.bytedance.msdk.api.v2.GMMediationAdSdk

/**
 * Ensures ad operations only run once the GroMore config is ready (or immediately if it
 * already is).
 */
object SdkInitGate {

    /**
     * Held only as a reference; whenConfigLoaded never registers this logger.
     */
    private val configLoadLogger = ConfigLoadLogger

    /** Run [block] now if config is already loaded, otherwise register for the callback. */
    fun whenConfigLoaded(block: () -> Unit) {
        // When config is already loaded, block runs synchronously on the calling thread.
        if (GMMediationAdSdk.configLoadSuccess()) {
            block()
        } else {
            /**
             * 如果聚合sdk配置拉去成功，可自行发起广告加载
             * If config is not loaded successfully
             */
            GMMediationAdSdk.registerConfigCallback(ConfigLoadCallback(block))
        }
    }
}
