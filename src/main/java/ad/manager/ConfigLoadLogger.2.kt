package ad.manager

import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.obvadex.library.common.util.log.Logger

/**
 * Only logs. Registering it never starts a load.
 */
internal object ConfigLoadLogger : GMSettingConfigCallback {
    override fun configLoad() {
        Logger.info("cocos----load ad 在config 回调中加载广告")
    }
}
