/*
 * Verifies that Api.setInterceptor turns the MyInterceptorListener interceptor off and back on. A
 * final interceptor answers every call locally and records the Authorization header it received,
 * so no network is used.
 */
package com.fennovel.smartframe.network.utils

import com.fennovel.smartframe.network.listener.MyInterceptorListener
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

class ApiTest {
    interface Service {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    @Test
    fun setInterceptorSwitchesTheListenerOffAndOn() {
        var sentToken: String? = null
        val listener = object : MyInterceptorListener {
            override fun intercept(chain: Interceptor.Chain): Response =
                chain.proceed(chain.request().newBuilder().header("Authorization", "token").build())
        }
        // As the last interceptor it builds a 200 response itself instead of calling
        // chain.proceed.
        val server = Interceptor { chain ->
            sentToken = chain.request().header("Authorization")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }
        // The listener is added ahead of the server, so any header it sets is visible there.
        val api = Api.getInstance().initOkHttpClientBuilder().addInterceptor(listener).addInterceptor(server)
            .initOkHttpClient()
        val service = api.createService("http://localhost/", Service::class.java)

        // Switched off, the listener must not run, so no header arrives.
        api.setInterceptor(false)
        service.ping().execute()
        assertEquals(null, sentToken)
        api.setInterceptor(true)
        service.ping().execute()
        assertEquals("token", sentToken)
    }
}
