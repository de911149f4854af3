package com.obvadex.library.common.exception

/** 功能: (请求失败的错误码与信息)。 */
class ApiException(val code: Int, val msg: String?, cause: Throwable?) : Exception(msg, cause)
