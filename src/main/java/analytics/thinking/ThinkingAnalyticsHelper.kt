package analytics.thinking

import android.content.Context
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import app.logging.Logger
import org.json.JSONObject

/**
 * ThinkingAnalytics 数据统计封装
 */

object ThinkingAnalyticsHelper {
    /**
     * Null until init runs; every call before then is silently dropped.
     */
    private var sdk: ThinkingAnalyticsSDK? = null

    @JvmStatic
    fun identify(uid: String) {
        sdk?.identify(uid)
    }

    /**
     * 数据上报
     * @param eventId  String 事件ID
     *
     */
    @JvmStatic
    fun track(eventId: String) {
        sdk?.track(eventId)
    }

    /**
     * 初始化
     * @param context Context
     * @param appId String
     * @param serverUrl String
     */
    fun init(context: Context, appId: String, serverUrl: String) {
        // Calling init again replaces the instance used by all later calls.
        sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl)
    }

    /***
     *
     * @param eventId 事件ID
     * @param jsonObject 事件属性
     *
     * 说明：
     * 此方法用于上报带属性的自定义事件
     */
    @JvmStatic
    fun trackWithProperties(eventId: String, jsonObject: JSONObject) {
        // Logs every event with its properties before sending.
        Logger.debug("cocos----dot${eventId}${jsonObject.toString()}")
        sdk?.track(eventId, jsonObject)
    }


    @JvmStatic
    fun login(uid: String) {
        sdk?.login(uid)
    }

    /**
     * 获取当前用户的 distinctId，未获取到时返回空字符串
     */
    @JvmStatic
    fun getDistinctIdOrEmpty(): String {
        // A blank distinct id is turned into an empty string, and an uninitialised SDK gives an
        // empty string too.
        return if (sdk?.distinctId.isNullOrBlank()) "" else sdk?.distinctId!!
    }

    /**
     * 累加当前的用户属性
     * @param jsonObject JSONObject  用户属性
     */
    @JvmStatic
    fun addUserProperties(jsonObject: JSONObject) {
        // Adds the given numeric values to the user's existing properties instead of overwriting
        // them.
        sdk?.user_add(jsonObject)
    }
}
