// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdShow();
    void onAdClick();
    void onRenderSuccess(float width, float height);
    void onRenderFail(View view, String message, int code);
}
