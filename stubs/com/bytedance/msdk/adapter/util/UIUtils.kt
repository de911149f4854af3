// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.adapter.util

import android.content.Context

object UIUtils {
    @JvmStatic
    fun dip2Px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
