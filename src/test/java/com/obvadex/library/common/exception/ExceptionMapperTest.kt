/*
 * Checks that ExceptionMapper.map turns each failure into an ApiException that carries its
 * ErrorType's code and message, with the original throwable as the cause. An ApiException passed
 * in comes back unchanged.
 */
package com.obvadex.library.common.exception

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

@RunWith(RobolectricTestRunner::class)
class ExceptionMapperTest {
    @Test
    fun mapsEachFailureToItsErrorType() {
        // Timeouts, unreachable hosts, refused connections and parse failures each get their own
        // type. Any other throwable maps to UNKNOWN.
        val cases = mapOf(
            SocketTimeoutException() to ErrorType.TIMEOUT_ERROR,
            UnknownHostException() to ErrorType.NETWORK_ERROR,
            ConnectException() to ErrorType.NETWORK_ERROR,
            JSONException("x") to ErrorType.PARSE_ERROR,
            ParseException("x", 0) to ErrorType.PARSE_ERROR,
            IllegalStateException() to ErrorType.UNKNOWN
        )
        for ((t, type) in cases) {
            val e = ExceptionMapper.map(t)
            assertEquals(listOf(type.code, type.msg), listOf(e.code, e.msg))
            assertSame(t, e.cause)
        }
        val api = ApiException(7, "own", null)
        // The very same instance comes back, not a wrapped copy.
        assertSame(api, ExceptionMapper.map(api))
    }
}
