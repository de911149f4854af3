// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {
    void onInterstitialShow();
    void onInterstitialShowFail(AdError error);
    void onInterstitialAdClick();
    void onAdOpened();
    void onAdLeftApplication();
    void onInterstitialClosed();
}
