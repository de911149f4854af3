/*
 * Marks InterstitialManager's ad ready when a load succeeds; on failure the flag stays false, as
 * the request cleared it.
 */
package ad.manager

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback

class InterstitialReadyCallback internal constructor() : GMInterstitialAdLoadCallback {
    override fun onInterstitialLoad() {
        InterstitialManager.interstitialReady = true
    }

    override fun onInterstitialLoadFail(error: AdError) {
    }
}
