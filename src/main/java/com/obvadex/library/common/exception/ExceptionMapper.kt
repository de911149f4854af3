/*
 * Maps throwables to ApiException. An existing ApiException comes back unchanged, and timeout,
 * host, connection and parse failures get their ErrorType. Anything else becomes UNKNOWN.
 */
package com.obvadex.library.common.exception

import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/** 功能: (把请求中抛出的异常转换为 [ApiException])。 */
object ExceptionMapper {
    fun map(throwable: Throwable): ApiException {
        val type = when (throwable) {
            is ApiException -> return throwable
            is SocketTimeoutException -> ErrorType.TIMEOUT_ERROR
            is UnknownHostException, is ConnectException -> ErrorType.NETWORK_ERROR
            is JSONException, is ParseException -> ErrorType.PARSE_ERROR
            else -> ErrorType.UNKNOWN
        }
        // The original throwable stays as cause, e.g. a SocketTimeoutException gives code 1003
        // with 网络连接超时.
        return ApiException(type.code, type.msg, throwable)
    }
}
