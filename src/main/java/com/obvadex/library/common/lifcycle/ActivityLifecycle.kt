/*
 * Tracks every activity in ActivityTracker and forwards each activity lifecycle event to an
 * ActivityDelegate stored in that activity's own cache under "ACTIVITY_DELEGATE". Only IActivity
 * activities get a delegate; for any other activity each forwarding call finds null and does
 * nothing. On creation the delegate is looked up or made, its onCreate runs, and then, for a
 * FragmentActivity whose useFragment() is true, one shared FragmentLifecycle and the
 * ConfigModule-injected callbacks are registered on its support fragment manager. On destruction
 * the same callbacks are unregistered, the activity is untracked, the delegate gets onDestroy and
 * the cache is cleared. The injected callback list is shared by all activities and is filled only
 * while it is empty.
 */
package com.obvadex.library.common.lifcycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.delegate.IActivity
import com.obvadex.library.common.delegate.ActivityDelegate
import com.obvadex.library.common.delegate.ActivityDelegateImpl
import com.obvadex.library.common.manager.stack.ActivityTracker
import com.obvadex.library.common.utils.ext.isNull

/**
 * Activity 生命周期管理
 * 拦截 activity 生命周期
 */
class ActivityLifecycle(
    private val application: Application,
    private val configModule: ConfigModule
) : Application.ActivityLifecycleCallbacks {

    /**
     * fragment 生命周期管理
     */
    @get:JvmName("fragmentLifecycle")
    private val fragmentLifecycle by lazy { FragmentLifecycle() }

    /**
     * 生命周期的集合
     */
    @get:JvmName("callbacks")
    private val callbacks by lazy { arrayListOf<FragmentManager.FragmentLifecycleCallbacks>() }

    /**
     * 是否使用fragment
     */
    private var useFragment: Boolean = false

    /**
     * @param activity Activity
     * @param savedInstanceState Bundle
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //关于返回栈的操作
        ActivityTracker.getInstance().track(activity)

        //创建当前activity的代理
        if (activity is IActivity) {
            // An already cached delegate is reused; only when none is found is a new
            // ActivityDelegateImpl made and stored, under the same key that fetchActivityDelegate
            // reads for every later event.
            var activeDelegate = fetchActivityDelegate(activity)
            if (activeDelegate.isNull()) {
                activeDelegate = ActivityDelegateImpl(activity)
                activity.provideCache().put("ACTIVITY_DELEGATE", activeDelegate)
            }
            // The variable is declared nullable, so a safe call is used even though it holds a
            // delegate at this point.
            activeDelegate?.onCreate(savedInstanceState)
            // Fragment callbacks are registered after the delegate's onCreate, and only for
            // IActivity activities.
            registerFragmentCallbacks(activity)
        }
    }

    /**
     * Order matters here: the delegate is read from the cache before the cache is cleared at the
     * end, so clearing first would make fetchActivityDelegate return null and onDestroy would
     * never reach the delegate.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Follows this activity's own choice, not the shared field set by the latest created one.
        if (activity is FragmentActivity && activity is IActivity && activity.useFragment()) {
            // Removes the same FragmentLifecycle instance and list entries that
            // registerFragmentCallbacks added, because both the lazy field and the shared list
            // hand back the same objects.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(getFragmentLifecycle())
            for (lifecycle in  getCallbacks()) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycle)
            }
        }
        //移除当前activity的track
        ActivityTracker.getInstance().untrack(activity)
        //分发事件
        fetchActivityDelegate(activity)?.onDestroy()
       //清除当前Activity使用的Cache
        (activity as? IActivity)?.provideCache()?.clear()
    }

    override fun onActivityPaused(activity: Activity) {
        fetchActivityDelegate(activity)?.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        fetchActivityDelegate(activity)?.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        fetchActivityDelegate(activity)?.onSaveInstanceState(outState)
    }

    override fun onActivityStarted(activity: Activity) {
        fetchActivityDelegate(activity)?.onStart()
    }

    override fun onActivityStopped(activity: Activity) {
        //停止的是当前记录的activity时清空记录
        if (ActivityTracker.getInstance().current == activity) {
            // Current is cleared only while it still points to this activity, so a stop that
            // arrives after another activity has become current leaves that newer record alone.
            ActivityTracker.getInstance().current = null
        }
        fetchActivityDelegate(activity)?.onStop()
    }


    /**
     * 获取 activity delegate
     * @param activity Activity
     * @return ActivityDelegate?
     */
    private fun fetchActivityDelegate(activity: Activity): ActivityDelegate? {
        return if (activity is IActivity) {
            // A missing entry yields null, but an entry of another type under this key would throw
            // ClassCastException.
            activity.provideCache()["ACTIVITY_DELEGATE"] as ActivityDelegate?
        } else {
            null
        }
    }

    /**
     * 注册 fragment 生命周期
     */
    private fun registerFragmentCallbacks(activity: IActivity) {
        // This field is overwritten by every IActivity that is created, so it holds the choice of
        // the most recently created one.
        useFragment = activity.useFragment()
        if (activity is FragmentActivity && useFragment) {
            // Passing true also registers the callbacks for child fragment managers, so nested
            // fragments get the same delegate forwarding.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(getFragmentLifecycle(), true)
            // The injected callbacks are collected into the shared list once and registered on
            // every activity that uses fragments.
            if (getCallbacks().isEmpty()) this.configModule.injectFragmentLifecycle(application, getCallbacks())
            // Every activity that uses fragments registers the same callback instances, so one
            // callback object receives events from many activities.
            getCallbacks().forEach {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
            }
        }
    }

    /**
     * 获取 fragment 生命周期管理
     * @return FragmentLifecycle
     */
    private fun getFragmentLifecycle(): FragmentLifecycle {
        return this.fragmentLifecycle
    }

    private fun getCallbacks(): ArrayList<FragmentManager.FragmentLifecycleCallbacks> {
        return this.callbacks
    }

}
