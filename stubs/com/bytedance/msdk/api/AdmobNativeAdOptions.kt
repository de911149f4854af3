// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api

class AdmobNativeAdOptions {
    fun setAdChoicesPlacement(placement: Int) = this
    fun setRequestMultipleImages(multiple: Boolean) = this
    fun setReturnUrlsForImageAssets(urlsOnly: Boolean) = this
}
