/*
 * Base ViewModel that gives screens shared UI events, resource lookup, lifecycle hooks and
 * coroutine launchers for requests. Requests start from launchOnResult or launcherFlowOnResult:
 * each checks connectivity, may post a loading flag, then runs the work through launchUI, and
 * launchOnResult routes it through handleException to the success, error and complete callbacks.
 * All of these report to the view through one lazily built defUI, whose boolEvent carries the
 * loading flag and whose stringEvent carries messages. The lifecycle hooks fire only while the
 * instance is registered as an observer of some lifecycle.
 */
package com.obvadex.library.common.mvvm

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.obvadex.library.common.R
import com.obvadex.library.common.app.AppComponent
import com.obvadex.library.common.data.model.ResultWrapper
import com.obvadex.library.common.exception.ApiException
import com.obvadex.library.common.exception.ErrorType
import com.obvadex.library.common.exception.ExceptionMapper
import com.obvadex.library.common.utils.NetworkUtils
import com.obvadex.library.common.lifcycle.event.SingleLiveEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * ViewModel通用定义
 *
 */
open class BaseViewModel(private val appComponent: AppComponent) : AndroidViewModel(appComponent.getApplication()), LifecycleObserver {

    /**
     * Empty hooks like this one are for subclasses to override; they run when an observed
     * lifecycle reaches the matching event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun create() {
    }

    /**
     * Context
     */
    @SuppressLint("StaticFieldLeak")
    var activity: FragmentActivity? = null

    /**
     * 公共UI定义
     */
    class DefUI {

        /**
         * Bool
         */
        val boolEvent: SingleLiveEvent<Boolean> by lazy {
            // Each event object is built on first access, so an unused event type is never
            // allocated.
            BooleanEventProvider()
        }

        /**
         * 提示文本
         */
        val stringEvent: SingleLiveEvent<String> by lazy {
            StringEventProvider()
        }

        val intEvent: SingleLiveEvent<Int> by lazy {
            IntEventProvider()
        }
    }

    /**
     * 获取颜色
     */
    open fun color(@ColorRes colorRes: Int) : Int {
        // Resolves through the application context, so it works even while activity is null.
        return ContextCompat.getColor(appComponent.getApplication(), colorRes)
    }

    /**
     * 获取String
     */
    open fun string(@StringRes stringRes: Int) : String{
        return appComponent.getApplication().getString(stringRes)
    }

    /**
     * 内部公共访问UI
     */
    val defUI: DefUI by lazy {
        // Built as a StateProvider, which therefore must be a DefUI; one instance is shared by
        // every launcher of this ViewModel.
        StateProvider()
    }

    /**
     * resume
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun resume() {
    }

    /**
     * start
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun start() {

    }

    /**
     * pause
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun pause() {

    }

    /**
     * stop
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun stop() {

    }

    /**
     * 同步启协程
     */
    fun launchSync(block: suspend CoroutineScope.() -> Unit) : Job{
        // Runs in a new scope on Dispatchers.IO rather than viewModelScope, so clearing the
        // ViewModel does not cancel it; only the returned Job can.
        return CoroutineScope(Dispatchers.IO).launch(block = LaunchSyncCoroutine(block))
    }

    /**
     * 启协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) : Job {
        // viewModelScope cancels this job when the ViewModel is cleared.
        return viewModelScope.launch(block = LaunchUiCoroutine(block))
    }

    /**
     * 处理请求结果及异常
     */
    private suspend fun <T> handleException(block: suspend CoroutineScope.() -> T,
                                            success: suspend CoroutineScope.(T) -> Unit,
                                            error: suspend CoroutineScope.(ApiException) -> Unit,
                                            complete: suspend CoroutineScope.() -> Unit): Unit = coroutineScope {
        // Example: a ResultWrapper with code 401 and msg "expired" posts "expired" to stringEvent,
        // then calls error with an ApiException carrying HTTP_API_ERROR's code and "expired"; with
        // code 0 the whole wrapper goes to success. Non-wrapper results go straight to success.
        try {
            val result = block()
            // 是接口返回固定数据类
            if (result is ResultWrapper<*>) {
                // 网络请求得到请求结果，code=0返回请求结果成功
                if (result.code == 0) {
                    success(result)
                } else {
                    // code != 0，Toast显示服务器异常信息
                    defUI.stringEvent.postValue(result.msg)
                    // 通知后台异常信息
                    error(ApiException(ErrorType.HTTP_API_ERROR.code, result.msg, null))
                }
            } else {
                // 接口调用非固定数据类
                success(result)
            }
        } catch (t: Throwable) {
            // Throwables other than HttpException reach error only after ExceptionMapper converts
            // them to ApiException; complete still runs in finally on every path.
            when (t) {
                is HttpException -> {
                    // 网络请求自定义异常
                    t.response()?.errorBody()
                }
                else -> {
                    // 其他错误
                    error(ExceptionMapper.map(t))
                }
            }
        } finally {
            // 接口调用结束事件
            complete()
        }
    }

    /**
     * 启协程
     */
    fun <T> launchOnResult(block: suspend CoroutineScope.() -> T,
                                    success: (T) -> Unit,
                                    error: (ApiException) -> Unit = ErrorLogger,
                                    complete: () -> Unit = LaunchCompleteLogger,
                                    showLoading : Boolean = true) {
        // 网络检查
        if (!NetworkUtils.isConnected(appComponent.getApplication())) {
            // When offline the method only posts the message and returns: no coroutine starts, no
            // callback runs and loading is never shown.
            defUI.stringEvent.postValue(string(R.string.text_network_error))
            return
        }
        // 启协程
        if(showLoading) {
            // Posted before the coroutine starts; the complete wrapper below posts false on every
            // path, even when showLoading was false.
            defUI.boolEvent.postValue(true)
        }
        launchUI {
            handleException({
                // Only block moves to IO; the callbacks resume in viewModelScope.
                withContext(Dispatchers.IO) {
                    block()
                }
            }, {
                // The loading flag is cleared before the caller's success runs, so the view hides
                // loading before it handles the result.
                defUI.boolEvent.postValue(false)
                success(it)
            }, {
                // The message is shown before the caller's error handler runs.
                defUI.stringEvent.postValue(it.msg)
                error(it)
            }, {
                defUI.boolEvent.postValue(false)
                complete()
            })
        }
    }

    /**
     * 对Flow进行处理
     */
    fun <T> launcherFlowOnResult(block: suspend CoroutineScope.() -> T,
                                    success: (T) -> Unit,
                                    showLoading: Boolean = false,
                                    keepLoading: Boolean = false,
                                    error: (ApiException) -> Unit = {
                                        defUI.stringEvent.postValue(it.msg)
                                        ErrorLogger(it)
                                    },
                                    complete: () -> Unit = LauncherFlowCompleteLogger){
        // 网络检查
        if (!NetworkUtils.isConnected(appComponent.getApplication())) {
            // Offline, no callback runs, including complete.
            defUI.stringEvent.postValue(string(R.string.text_network_error))
            return
        }
        // With showLoading false by default, the loading flag stays off unless the caller asks for
        // it, and it is cleared when the flow ends unless keepLoading is set; the error default
        // posts the message and logs "code -------> message". Failed requests are not retried.
        @Suppress("UNCHECKED_CAST")
        launchUI(LauncherFlowCoroutine(this, block, showLoading, false, error, {
            // Loading is cleared here only if this call turned it on and keepLoading is not set.
            if (showLoading && !keepLoading) defUI.boolEvent.postValue(false)
            complete()
        }) { success(it as T) })
    }

    open fun postEvent(eventId:String, value:Any) {
        // Posts to the LiveEventBus channel named eventId; the value is typed as Any, so receivers
        // must cast it themselves.
        LiveEventBus.get<Any>(eventId).post(value)
    }
}
