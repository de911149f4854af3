/*
 * Robolectric test of the smallest screen on the base MVVM classes. A ViewModel's load yields 7
 * after a 100 ms coroutine delay and stores it in LiveData, and an activity writes each value into
 * the platform list-item text view. A polling loop then waits for that text to appear.
 */
package org.cocos2dx.javascript

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.mvvm.BaseMvvmActivity
import com.obvadex.library.common.mvvm.BaseViewModel
import kotlinx.coroutines.delay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen as the app builds one on the base library: its ViewModel loads, the activity shows. */
@RunWith(RobolectricTestRunner::class)
class ScreenExample {

    class SignInViewModel(appComponent: AppComponent) : BaseViewModel(appComponent) {
        val days = MutableLiveData<Int>()

        fun load() = launchOnResult({ delay(100); 7 }, { days.value = it })
    }

    class SignInActivity : BaseMvvmActivity<SignInViewModel, ViewDataBinding>() {
        /**
         * android.R.layout.simple_list_item_1 holds a single TextView with id text1, which both
         * the observer and the test look up.
         */
        override fun layoutId() = android.R.layout.simple_list_item_1

        override fun initView(savedInstanceState: Bundle?) {
            viewModel.days.observe(this) { findViewById<TextView>(android.R.id.text1).text = "Signed in $it days" }
        }

        override fun initData() = viewModel.load()
    }

    @Test
    fun showSignInScreen() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(android.R.id.text1)
        // The delay runs in real time, so each pass sleeps 20 ms and then idles the main looper;
        // 50 passes allow about one second, and once text is set the remaining passes do nothing.
        repeat(50) {
            if (text.text.isNullOrEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        println("Screen shows: ${text.text}")
    }
}
