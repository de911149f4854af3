// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2

import android.content.Context
import com.bytedance.msdk.internal.postMain

object GMMediationAdSdk {
    private var configLoaded = false
    private val configCallbacks = mutableListOf<GMSettingConfigCallback>()

    /**
     * A start: the config is not loaded until it loads (locally) on the main looper, which then fires and clears
     * every registered config callback.
     */
    @JvmStatic
    fun initialize(context: Context) {
        configLoaded = false
        postMain {
            configLoaded = true
            val callbacks = configCallbacks.toList()
            configCallbacks.clear()
            callbacks.forEach { it.configLoad() }
        }
    }

    @JvmStatic
    fun configLoadSuccess(): Boolean = configLoaded

    @JvmStatic
    fun registerConfigCallback(callback: GMSettingConfigCallback) { configCallbacks += callback }

    @JvmStatic
    fun unregisterConfigCallback(callback: GMSettingConfigCallback) { configCallbacks -= callback }
}
