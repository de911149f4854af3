/*
 * Runs a suspend source once as a flow on the IO dispatcher and sends its outcome to the
 * callbacks. Loading is signalled through boolEvent, non-HTTP failures reach onError as mapped
 * ApiExceptions, and ResultWrapper results are split by code into success or error.
 */
package com.obvadex.library.common.mvvm

import com.obvadex.library.common.data.model.ResultWrapper
import com.obvadex.library.common.exception.ApiException
import com.obvadex.library.common.exception.ExceptionMapper
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import retrofit2.HttpException

internal class LauncherFlowCoroutine(
  private val model: BaseViewModel,
  private val source: suspend CoroutineScope.() -> Any?,
  private val showLoading: Boolean,
  private val retryEnabled: Boolean,
  private val onError: (ApiException) -> Unit,
  private val onComplete: () -> Unit,
  private val onSuccess: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Emits the one value that source returns, run with the caller's scope as its receiver.
    val flow = flow {
      Logger.info("emit")
      emit(scope.source())
    }.flowOn(Dispatchers.IO)
      .onStart {
        if (showLoading) {
          model.defUI.boolEvent.postValue(true)
        }
      }
      .retry(2) {
        // Allows up to two retries, and only when retryEnabled is true; each failure is logged
        // first.
        Logger.error("retry:$it")
        retryEnabled
      }.catch { throwable ->
        if (throwable is HttpException) {
          val response = throwable.response()
          if (response != null) {
            response.errorBody()
            throw NullPointerException()
          }
        } else {
          // Caught exceptions are not rethrown, so the collector then receives no value.
          onError(ExceptionMapper.map(throwable))
        }
      }.onCompletion {
        // Runs after a success and after a caught failure alike.
        onComplete()
      }

    flow.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        Logger.info("result:$value, threadName:${Thread.currentThread().name}")

        if (value is ResultWrapper<*>) {
          // Example: code 401 posts msg to stringEvent and reports ApiException(401, msg, null).
          if (value.code == 0) {//服务器返回没错
            onSuccess(value)
          } else {
            model.defUI.stringEvent.postValue(value.msg)
            onError(ApiException(value.code, value.msg, null))
          }
        } else {
          onSuccess(value)
        }
      }
    })
  }
}
