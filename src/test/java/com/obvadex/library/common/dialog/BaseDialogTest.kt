/*
 * Tests BaseDialog subclasses hosted by a BaseMvpActivity. The tests cover showing a dialog twice
 * and after the host saved its state, and dialogs with and without data binding. They also check
 * the view model's link to the host, the window's layout and animation, a single initData call,
 * and the dismiss that follows a string event.
 */
package com.obvadex.library.common.dialog

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obvadex.library.common.R
import com.obvadex.library.common.databinding.FragmentLayoutListBinding
import com.obvadex.library.common.mvp.BaseMvpActivity
import com.obvadex.library.common.mvvm.BaseViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A minimal host activity with useFragment set to true.
 */
class DialogHost : BaseMvpActivity() {
    override fun layoutId() = android.R.layout.simple_list_item_1
    override fun useFragment() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
}

class BoundDialog : BaseDialog<BaseViewModel, FragmentLayoutListBinding>() {
    /**
     * Counts initData calls.
     */
    var loads = 0
    override fun layoutId() = R.layout.fragment_layout_list
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { loads++ }
    /**
     * Exposes the protected viewModel and dataBinding to the test.
     */
    fun vm() = viewModel
    fun db() = dataBinding
}

class PlainDialog : BaseDialog<BaseViewModel, ViewDataBinding>() {
    override fun layoutId() = android.R.layout.simple_list_item_1
    /**
     * Without data binding, dataBinding stays null and the layout's own root is the view.
     */
    override fun isUseDataBinding() = false
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    fun vm() = viewModel
    fun db() = dataBinding
}

@RunWith(RobolectricTestRunner::class)
class BaseDialogTest {
    private val idle = { shadowOf(getMainLooper()).idle() }

    @Test
    fun showsBoundDialogWithViewModelWindowAndDismissesOnToast() {
        val host = Robolectric.buildActivity(DialogHost::class.java).setup()
        val d = BoundDialog()
        d.showDialog(host.get().supportFragmentManager)
        // A second showDialog call on the same instance must not fail.
        d.showDialog(host.get().supportFragmentManager)
        idle()
        assertTrue(d.dialog!!.isShowing)
        // With data binding, the binding's root is the dialog's view.
        assertSame(d.db()!!.root, d.requireView())
        assertSame(host.get(), d.vm().activity)
        val w = d.dialog!!.window!!.attributes
        // The window is full width, wraps its height, is centered, and uses the bottom-to-bottom
        // animation.
        assertEquals(listOf(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER, R.style.anim_bottom_to_bottom),
            listOf(w.width, w.height, w.gravity, w.windowAnimations))
        host.pause().resume()
        idle()
        // Pausing and resuming does not rerun initData.
        assertEquals(1, d.loads)

        d.vm().defUI.stringEvent.value = "done"
        idle()
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        // A string event shows its text as a toast and removes the dialog.
        assertFalse(d.isAdded)
    }

    @Test
    fun plainDialogShowsAfterStateIsSaved() {
        val host = Robolectric.buildActivity(DialogHost::class.java).setup()
        // After the host saved its state and stopped, a plain FragmentTransaction.commit would
        // throw. showDialog must still work, and the dialog appears once the host resumes.
        host.pause().saveInstanceState(Bundle()).stop()
        val d = PlainDialog()
        d.showDialog(host.get().supportFragmentManager)
        host.start().resume()
        idle()
        assertTrue(d.dialog!!.isShowing)
        assertNull(d.db())
        assertTrue(d.requireView() is TextView)
        assertNotNull(d.vm())
    }
}
