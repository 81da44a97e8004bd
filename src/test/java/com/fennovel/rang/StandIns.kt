package com.fennovel.rang

import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.response.UserBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubserver.StubServer

/** Test fixture: the server stand-in, the app pointed at it, an account signed in as a log-in signs it in. */
object StandIns {
    val server: StubServer by lazy { StubServer(0).also { it.start() } }

    /** Points the app at the stand-in as SplashActivity does from its debug settings (ApiManager outlives a test). */
    fun pointAppAtServer(): StubServer {
        Constant.BASE_URL = server.baseUrl()
        ApiManager.changeBase()
        return server
    }

    /** Registers the account (e-mail) on the stand-in and stores its session in GlobalManager. */
    fun signIn(server: StubServer, account: String, password: String = "start"): UserBean {
        post(server, "auth/email/send", """{"email":"$account","type":"REGISTER"}""")
        val data = post(server, "auth/register",
            """{"account":"$account","authWay":"EMAIL","code":"${server.lastCode(account)}","password":"$password"}""")
        GlobalManager.instance.token = data.get("token").asString
        return Gson().fromJson(data, UserBean::class.java).also { GlobalManager.instance.user = it }
    }

    fun post(server: StubServer, path: String, json: String): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val envelope = Gson().fromJson(body, JsonObject::class.java)
        check(envelope.get("code").asInt == 200) { "$path: $body" }
        return envelope.get("data").let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }
}
