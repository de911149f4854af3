/*
 * Process-wide singleton that keeps tracked activities in order. current is the latest tracked
 * one; once that is untracked, it falls back to the last one still listed, or null.
 */
package com.obvadex.library.common.manager.stack

import android.app.Activity

/** 功能: (记录打开的 Activity, 最后记录的为当前)。 */
class ActivityTracker private constructor() {
    private val activities = ArrayList<Activity>()

    var current: Activity? = null

    fun track(activity: Activity) {
        activities.add(activity)
        current = activity
    }

    fun untrack(activity: Activity) {
        // remove drops only the first match, so an activity tracked twice stays listed once.
        activities.remove(activity)
        if (current == activity) {
            current = activities.lastOrNull()
        }
    }

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
