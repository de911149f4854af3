/*
 * Starts the test application, App, under Robolectric and checks its shared AppComponent, the SDKs
 * it sets up and the refresh header it builds. It also checks the lifecycle callbacks that give
 * activities and fragments the component and a cached delegate, set-up that runs only in the main
 * process, and activity tracking. HostActivity and HostFragment keep the component they are given.
 * RecordingApp logs which AppInitializer steps ran. Activities are built with Robolectric
 * controllers, so the application's registered callbacks run at each lifecycle step.
 */
package org.cocos2dx.javascript

import analytics.thinking.ThinkingAnalyticsHelper
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.ishumei.smantifraud.SmAntiFraud
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.app.AppComponentImpl
import com.obvadex.library.common.app.BaseApplication
import com.obvadex.library.common.cache.Cache
import com.obvadex.library.common.cache.CacheFactory
import com.obvadex.library.common.config.ConfigBuilder
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.core.annotation.StatusBarConfig
import com.obvadex.library.common.delegate.ActivityDelegate
import com.obvadex.library.common.delegate.FragmentDelegate
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.init.AppInitializer
import com.obvadex.library.common.lifcycle.ActivityLifecycle
import com.obvadex.library.common.manager.stack.ActivityTracker
import com.obvadex.library.common.mvp.BaseMvpActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The red color here is expected on the window's status bar once the activity is set up.
     */
    @StatusBarConfig(statusBarColor = Color.RED)
    class HostActivity : BaseMvpActivity() {
        var component: AppComponent? = null
        /**
         * Read by useFragment, so it must be set on the controller's instance before setup to take
         * effect.
         */
        var fragments = false
        override fun layoutId() = android.R.layout.simple_list_item_1
        override fun initView(savedInstanceState: Bundle?) {}
        override fun initData() {}
        override fun useFragment() = fragments
        override fun setupActivityComponent(appComponent: AppComponent) {
            component = appComponent
        }
    }

    class PlainActivity : Activity()

    class HostFragment : Fragment(), IFragment {
        var component: AppComponent? = null
        /**
         * Created lazily, so requireContext runs only after the fragment is attached.
         */
        private val cache by lazy { CacheFactory.create(requireContext(), CacheFactory.activity) }
        override fun initView(savedInstanceState: Bundle?) {}
        override fun initData() {}
        override fun setupActivityComponent(appComponent: AppComponent) {
            component = appComponent
        }
        override fun provideCache(): Cache<String, Any> = cache
    }

    /**
     * Its class name is given to the header factory to show that a configured class is what
     * getRefreshHeader builds.
     */
    class OtherHeader(context: Context, attrs: AttributeSet?) : ClassicsHeader(context, attrs)

    /** Records which set-up steps ran. */
    class RecordingApp : BaseApplication() {
        val steps = ArrayList<String>()
        override fun configModule() = object : ConfigModule {
            override fun applyOptions(context: Context, options: ConfigBuilder.Options) {}
            override fun injectActivityLifecycle(context: Context, lifecycleCallbacks: ArrayList<Application.ActivityLifecycleCallbacks>) {}
            override fun injectFragmentLifecycle(context: Context, lifecycleCallbacks: ArrayList<FragmentManager.FragmentLifecycleCallbacks>) {}
        }
        override fun appInit() = object : AppInitializer() {
            override fun allInit(application: Application) { steps.add("all") }
            override fun mainInit(application: Application) { steps.add("main") }
            override fun threadInit(application: Application) { steps.add("thread") }
        }
    }

    /**
     * Robolectric's running application, which the tests expect to be App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appStartsTheComponentTheCallbacksAndTheSdks() {
        assertSame(app, BaseApplication.app)
        val component = app.appComponent()
        assertSame(app, component.getApplication())
        assertTrue(component.getRefreshHeader() is ClassicsHeader)
        // The cache is one shared instance, and its "javaClass" entry holds the config module.
        assertSame(component.getCache(), component.getCache())
        assertTrue(component.getCache()["javaClass"] is ConfigModule)

        // Runs work posted during start-up, after which the ad SDK config, the analytics distinct
        // id and the Shumei option are expected to be in place.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GMMediationAdSdk.configLoadSuccess())
        assertTrue(ThinkingAnalyticsHelper.getDistinctIdOrEmpty().isNotEmpty())
        assertEquals("bj", SmAntiFraud.getOption().area)

        // ActivityLifecycle hands the component to an IActivity; StatusBarCallbacks applies its config
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertSame(component, activity.component)
        // The delegate is stored in the activity's own cache under "ACTIVITY_DELEGATE".
        assertTrue(activity.provideCache()["ACTIVITY_DELEGATE"] is ActivityDelegate)
        assertEquals(Color.RED, activity.window.statusBarColor)

        // SwipeChecker accepts HostActivity and rejects a plain Activity, which is only
        // instantiated, never created.
        assertTrue(AppInitializer.SwipeChecker().a(activity))
        assertFalse(AppInitializer.SwipeChecker().a(Robolectric.buildActivity(PlainActivity::class.java).get()))
    }

    @Test
    fun headerClassFromTheOptionsOrTheDefault() {
        // Builds a fresh component with only the header class name set, apart from the
        // application.
        fun header(name: String) = AppComponentImpl.builder().apply {
            application(app)
            configModule(ConfigBuilder.Factory.create { refreshHeaderClassName = name })
        }.build().getRefreshHeader()
        assertTrue(header(OtherHeader::class.java.name) is OtherHeader)
        // Uses exact class equality, because an is-check would also pass for OtherHeader; an
        // unknown name must fall back to ClassicsHeader itself.
        assertEquals(ClassicsHeader::class.java, header("no.such.Header")::class.java)
    }

    @Test
    fun mainProcessSetUpRunsInTheMainProcessOnly() {
        fun start(process: String): List<String> {
            // Fakes a process list with one process that carries this pid under the given name.
            shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
                ActivityManager.RunningAppProcessInfo().apply { processName = process; pid = Process.myPid() }
            ))
            val recording = RecordingApp()
            // attachBaseContext is protected in ContextWrapper, so it is called by reflection to
            // give the new app a base context before onCreate.
            ReflectionHelpers.callInstanceMethod<Unit>(recording, "attachBaseContext",
                ClassParameter.from(Context::class.java, app))
            recording.onCreate()
            return recording.steps
        }
        // List equality also checks the order: a ":remote" process runs only allInit, while the
        // main process runs all, main, thread.
        assertEquals(listOf("all"), start(app.packageName + ":remote"))
        assertEquals(listOf("all", "main", "thread"), start(app.packageName))
    }

    @Test
    fun delegateIsMadeOnceAndReused() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val delegate = activity.provideCache()["ACTIVITY_DELEGATE"]
        // Calling onActivityCreated again on an activity that already has a delegate must keep the
        // same object.
        ActivityLifecycle(app, app.configModule()).onActivityCreated(activity, null)
        assertSame(delegate, activity.provideCache()["ACTIVITY_DELEGATE"])
    }

    @Test
    fun fragmentsGetTheirDelegateOnlyWhenTheActivityUsesFragments() {
        fun fragmentIn(useFragment: Boolean): HostFragment {
            val controller = Robolectric.buildActivity(HostActivity::class.java)
            // Set before setup, because the activity is created during setup and that is when
            // useFragment decides whether fragment callbacks apply.
            controller.get().fragments = useFragment
            val activity = controller.setup().get()
            val fragment = HostFragment()
            activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
            return fragment
        }
        val used = fragmentIn(true)
        assertNotNull(used.component)
        assertTrue(used.provideCache()["FRAGMENT_DELEGATE"] is FragmentDelegate)
        val unused = fragmentIn(false)
        // Without useFragment the fragment gets no component and no delegate.
        assertNull(unused.component)
        assertNull(unused.provideCache()["FRAGMENT_DELEGATE"])
    }

    @Test
    fun injectedFragmentCallbacksFireOncePerFragment() {
        val created = ArrayList<Fragment>()
        // Delegates everything to the app's module but adds a fragment callback that records each
        // created fragment.
        val module = object : ConfigModule by app.configModule() {
            override fun injectFragmentLifecycle(context: Context, lifecycleCallbacks: ArrayList<FragmentManager.FragmentLifecycleCallbacks>) {
                lifecycleCallbacks.add(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) { created += f }
                })
            }
        }
        // This separate lifecycle is run by hand for two activities; the app's own callbacks use
        // the app's module and never touch created.
        val lifecycle = ActivityLifecycle(app, module)
        val activities = List(2) {
            val controller = Robolectric.buildActivity(HostActivity::class.java)
            controller.get().fragments = true
            controller.setup().get().also { lifecycle.onActivityCreated(it, null) }
        }
        val fragment = HostFragment()
        activities[1].supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The fragment is added only to the second activity and must be recorded exactly once, so
        // the callback registered for the first activity must not fire for it, and none may be
        // registered twice.
        assertEquals(listOf(fragment), created)
    }

    @Test
    fun everyCreatedActivityIsTrackedUntilDestroyed() {
        val tracker = ActivityTracker.getInstance()
        // Cleared so that earlier tests' activities cannot satisfy the checks.
        tracker.current = null
        // create() alone is enough to make the activity current.
        val plain = Robolectric.buildActivity(HostActivity::class.java).create()
        assertSame(plain.get(), tracker.current)

        val intent = Intent(app, HostActivity::class.java).putExtra("from", "game")
        val controller = Robolectric.buildActivity(HostActivity::class.java, intent).create()
        assertSame(controller.get(), tracker.current)
        // Destroying the current activity makes the earlier, still live, activity current again.
        controller.destroy()
        assertSame(plain.get(), tracker.current)
    }
}
