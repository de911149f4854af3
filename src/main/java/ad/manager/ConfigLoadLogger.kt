package ad.manager

import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import app.logging.Logger

/** Config callback that only logs that the settings config was loaded. */
internal object ConfigLoadLogger : GMSettingConfigCallback {
    /**
     * Only logs; it triggers no ad loading. Registering it never starts a load.
     */
    override fun configLoad() {
        Logger.debug("ttSettingConfigCallback")
        Logger.info("cocos----load ad 在config 回调中加载广告")
    }
}
