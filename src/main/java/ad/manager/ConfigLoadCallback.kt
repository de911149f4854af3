package ad.manager

import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback

/**
 * Wraps a block so it runs once, when GroMore reports that its settings config has loaded.
 */
class ConfigLoadCallback internal constructor(private val block: () -> Unit) : GMSettingConfigCallback {
    override fun configLoad() {
        GMMediationAdSdk.unregisterConfigCallback(this)
        block()
    }
}
