/*
 * Tests BaseMvvmActivity with a minimal view model. The defUI events drive the activity: the
 * boolean event shows or hides the loading popup, the int event switches page state, and the
 * string event toasts. The tests check that launchOnResult and launcherFlowOnResult route each
 * result to success or error and then to complete. With no active network, neither launch runs
 * anything. A SingleLiveEvent delivers each value to only one observer.
 */
package com.obvadex.library.common.mvvm

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.obvadex.library.common.R
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.data.model.ResultWrapper
import com.obvadex.library.common.databinding.FragmentLayoutListBinding
import com.obvadex.library.common.exception.ApiException
import com.obvadex.library.common.lifcycle.event.SingleLiveEvent
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * A view model with nothing added, so only BaseViewModel's behavior is tested.
 */
class ScreenVM(c: AppComponent) : BaseViewModel(c)

class Screen : BaseMvvmActivity<ScreenVM, FragmentLayoutListBinding>() {
    var loads = 0
    /**
     * The empty page view, created lazily so the test can check when it gets attached.
     */
    val empty by lazy { View(this) }
    /**
     * Exposes the protected viewModel and dataBinding to the tests.
     */
    val vm get() = viewModel
    val binding get() = dataBinding
    override fun layoutId() = R.layout.fragment_layout_list
    override fun useDefaultPages() = true
    override fun emptyPageView() = empty
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { loads++ }
}

/** Sets a page state from initData, on the first resume. */
class ErrorOnLoadScreen : BaseMvvmActivity<ScreenVM, FragmentLayoutListBinding>() {
    val root get() = dataBinding!!.root
    override fun layoutId() = R.layout.fragment_layout_list
    override fun useDefaultPages() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { viewModel.defUI.intEvent.value = 3 }
}

@RunWith(RobolectricTestRunner::class)
class BaseMvvmActivityTest {
    /**
     * A getter, so each use gets the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())


    /**
     * Builds a ResultWrapper by writing its declared code and msg fields through reflection. For
     * example, wrapper(5, "bad") gives code 5 and msg "bad".
     */
    private fun wrapper(code: Int, msg: String?) = ResultWrapper<String>().also { w ->
        mapOf("code" to code, "msg" to msg).forEach { (f, v) ->
            ResultWrapper::class.java.getDeclaredField(f).apply { isAccessible = true }.set(w, v)
        }
    }

    @Test
    fun activityShowsPopupPagesAndToasts() {
        val c = Robolectric.buildActivity(Screen::class.java).setup()
        val a = c.get()
        val root = a.binding!!.root
        // The binding's root is the inflated list layout, which contains the refresh view.
        assertTrue(root.findViewById<View>(R.id.smart_refresh) != null)
        a.vm.defUI.boolEvent.value = true
        // The popup shows synchronously, without an idle.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        a.vm.defUI.boolEvent.value = false
        assertFalse(popup.isShowing)
        a.vm.defUI.intEvent.value = 2
        // Page state 2 attaches the empty view and hides the root.
        assertTrue(a.empty.parent != null)
        assertEquals(View.GONE, root.visibility)
        a.vm.defUI.intEvent.value = 0
        // State 0 shows the root again.
        assertEquals(View.VISIBLE, root.visibility)
        a.vm.defUI.stringEvent.value = "hi"
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        c.pause().resume()
        // initData ran once despite the second resume.
        assertEquals(1, a.loads)
        val early = Robolectric.buildActivity(ErrorOnLoadScreen::class.java).setup().get()
        assertEquals(View.GONE, early.root.visibility)
    }

    @Test
    fun requestsReachSuccessErrorAndComplete() {
        val a = Robolectric.buildActivity(Screen::class.java).setup().get()
        val events = mutableListOf<String>()
        // Code 0 goes to success, a nonzero code goes to error with its msg, and a thrown timeout
        // goes to error with the timeout text.
        val cases = listOf<Pair<() -> Any, String>>({ wrapper(0, null) } to "ok:0",
            { wrapper(5, "bad") } to "err:bad", { throw SocketTimeoutException() } to "err:网络连接超时")
        // Each case runs through launchOnResult first and then through launcherFlowOnResult.
        for (flow in listOf(false, true)) for ((block, expected) in cases) {
            events.clear()
            val ok = { r: Any -> events += "ok:" + (r as ResultWrapper<*>).code }
            val err = { e: ApiException -> events += "err:" + e.msg }
            val done = { events += "done" }
            if (flow) a.vm.launcherFlowOnResult({ block() }, ok, error = err, complete = done)
            // The delay keeps the request from finishing before the loading flag is delivered.
            else a.vm.launchOnResult({ delay(50); block() }, ok, err, done)
            until { "done" in events }; looper.idle()
            // Exactly one of success or error is reported, and always before complete.
            assertEquals(listOf(expected, "done"), events)
            // A nonzero code also toasts its msg.
            if (expected == "err:bad") assertEquals("bad", ShadowToast.getTextOfLatestToast())
        }
        // launchOnResult shows the loading popup and hides it again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun flowLoadingIsClearedUnlessKeptAndAFailureIsNotRetried() {
        val a = Robolectric.buildActivity(Screen::class.java).setup().get()
        // Counts how many times the block runs, which can be off the main thread.
        val runs = AtomicInteger()
        var done = false
        a.vm.launcherFlowOnResult({ runs.incrementAndGet(); throw SocketTimeoutException() }, {},
            showLoading = true, keepLoading = true, complete = { done = true })
        until { done }; looper.idle()
        // The failed block is not retried.
        assertEquals(1, runs.get())
        // With keepLoading, the popup is still up after complete.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        done = false
        a.vm.launcherFlowOnResult({ wrapper(0, null) }, {}, showLoading = true, complete = { done = true })
        until { done }; looper.idle()
        // Without keepLoading, the flow hides the popup when it finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noNetworkLaunchesNothing() {
        val a = Robolectric.buildActivity(Screen::class.java).setup().get()
        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network.
        shadowOf(cm).setActiveNetworkInfo(null)
        var ran = false
        a.vm.launchOnResult({ ran = true }, { ran = true }, { ran = true }, { ran = true })
        a.vm.launcherFlowOnResult({ ran = true }, { ran = true }, complete = { ran = true })
        // Gives any off-thread start time to happen before the looper is drained.
        Thread.sleep(50); looper.idle()
        // Neither launch ran its block or any callback. The only outcome is the network-error
        // toast.
        assertFalse(ran)
        assertEquals(a.getString(R.string.text_network_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val a = Robolectric.buildActivity(Screen::class.java).setup().get()
        val event = SingleLiveEvent<Int>()
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        event.observe(a) { first += it }
        event.value = 1
        // This observer is registered after 1 was delivered.
        event.observe(a) { second += it }
        event.postValue(2)
        looper.idle()
        // The list is [1, 2], so 1 was not replayed to the later observer, and 2 reached only one
        // of the two.
        assertEquals(listOf(1, 2), first + second)
    }
}
