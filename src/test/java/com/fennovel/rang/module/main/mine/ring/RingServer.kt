/*
 * Sends GET and POST requests straight to the StubServer, each with a fresh OkHttpClient and
 * GlobalManager's current token in the Authorization header, and returns the body as text. Tests
 * switch accounts by setting that token before calling.
 */
package com.fennovel.rang.module.main.mine.ring

import com.fennovel.rang.GlobalManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import stubserver.StubServer

/** Reads what the server stand-in holds, as the signed-in account. */
object RingServer {
    fun get(server: StubServer, path: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", GlobalManager.instance.token ?: "").build()
    ).execute().use { it.body!!.string() }

    fun post(server: StubServer, path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", GlobalManager.instance.token ?: "")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }
}
