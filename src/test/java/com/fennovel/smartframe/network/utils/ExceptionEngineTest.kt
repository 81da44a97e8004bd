/*
 * Checks the code ExceptionEngine.handleException assigns to each kind of failure.
 */
package com.fennovel.smartframe.network.utils

import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException

class ExceptionEngineTest {
    private fun code(e: Throwable) = ExceptionEngine.handleException(e).code

    @Test
    fun mapsErrorsToCodes() {
        // An ApiException keeps its own code and an HTTP error keeps its status.
        assertEquals(1001, code(ApiException("token", 1001)))
        assertEquals(404, code(HttpException(Response.error<Any>(404, "".toResponseBody()))))
        assertEquals(90001, code(JsonSyntaxException("bad")))
        assertEquals(90002, code(ConnectException()))
        assertEquals(90003, code(UnknownHostException()))
        // Anything not matched above falls back to 90000.
        assertEquals(90000, code(IllegalStateException()))
    }
}
