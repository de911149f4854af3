/*
 * Error codes 1000 to 1004, each with the Chinese message ExceptionMapper copies into an
 * ApiException.
 */
package com.obvadex.library.common.exception

enum class ErrorType(val code: Int, val msg: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORK_ERROR(1002, "网络连接错误"),
    TIMEOUT_ERROR(1003, "网络连接超时"),
    HTTP_API_ERROR(1004, "服务器返回错误")
}
