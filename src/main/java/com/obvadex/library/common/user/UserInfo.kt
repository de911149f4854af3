/*
 * Returns this install's user id from private SharedPreferences. The first call finds none, makes
 * a random UUID, returns it and saves it with apply, which writes to disk asynchronously.
 */
package com.obvadex.library.common.user

import android.content.Context
import com.obvadex.library.common.app.BaseApplication
import java.util.UUID

/** 功能: (本机用户标识, 首次读取时生成并保存)。 */
object UserInfo {
    private const val PREFS = "user_info"
    private const val KEY_USER_ID = "user_id"

    @JvmStatic
    fun getUserId(): String {
        val prefs = BaseApplication.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
    }
}
