/*
 * Adds a "sign" value to requests being rebuilt: to the query for GET and DELETE, and to the JSON
 * body for POST and PUT. Both paths collect the existing name/value pairs into an
 * insertion-ordered string map. Unless a "sign" key is already there, they append the map's sign()
 * result. intercept writes the new URL or body into the caller's builder and builds it.
 */
package com.fennovel.rang.network.interceptor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fennovel.rang.expand.sign
import com.fennovel.rang.expand.toJsonString

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignatureInterceptor {

    /**
     * Other methods leave the builder unchanged. A null builder returns null, and a POST or PUT
     * without a body throws at the non-null assertion.
     */
    @Throws(UnsupportedEncodingException::class)
    fun intercept(request: Request?, requestBuilder: Request.Builder?): Request? {
        when (request?.method) {
            "GET", "DELETE" -> {
                val reload = getRequest(request!!)
                requestBuilder?.url(reload)
            }
            "POST" -> {
                val body = request!!.body
                val newBodyRequest = postRequest(body!!)
                requestBuilder?.post(newBodyRequest)
            }
            "PUT" -> {
                val body = request!!.body
                val newBodyRequest = postRequest(body!!)
                requestBuilder?.put(newBodyRequest)
            }
        }
        return requestBuilder?.build()
    }


    @Throws(UnsupportedEncodingException::class)
    private fun getRequest(request: Request): HttpUrl {
        return httpUrlCheckSign(request.url)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun httpUrlCheckSign(url: HttpUrl): HttpUrl {
        val oldHttpUrl = url
        val builder = oldHttpUrl.newBuilder()
        val queryMap = LinkedHashMap<String, String>()
        // Pairs are split on the raw "&" and "=" and decoded only afterwards, so a pair with no
        // "=" or with more than one is skipped. A URL without a query adds no entries. A repeated
        // key keeps its last value, so "a=1&a=2" gives a=2.
        val urlQuery = "${url.encodedQuery}".split("&")
        urlQuery.forEach { element ->
            val query = element.split("=")
            if (query.size == 2) {
                val key = URLDecoder.decode(query[0], "UTF-8")
                val value = URLDecoder.decode(query[1], "UTF-8")
                queryMap[key] = value
            }
        }
        // The signature covers only the pairs that passed the check above, in their query order.
        if (!(queryMap.containsKey(KEY_SIGN))) {
            builder.addQueryParameter(KEY_SIGN, queryMap.sign())
        }
        return builder.build()
    }


    private fun postRequest(body: RequestBody): RequestBody {
        //sign校验
        val content = body.toJsonString()
        val checkSign = checkSign(content)
        return checkSign.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun checkSign(json: String): String {
        val gson = Gson()
        // Gson gives null for empty input. That null is replaced by an empty object, so the output
        // is a body holding only the sign.
        val jsonObject: JsonObject = gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
        val signMap = LinkedHashMap<String, String>()

        jsonObject.entrySet().forEach {
            val key = it.key
            val value = it.value
            signMap[key] = getValueAsString(value)
        }

        if (!(signMap.containsKey(KEY_SIGN))) {
            jsonObject.addProperty(KEY_SIGN, signMap.sign())
        }
        return gson.toJson(jsonObject)
    }

    /**
     * Flattens any JSON value to text for signing, recursing into nested values. Arrays become
     * text like "[1, 2]", objects become map text like "{c=true}", primitives become their plain
     * text and JSON null becomes an empty string.
     */
    private fun getValueAsString(value: JsonElement): String {
        return when {
            value.isJsonArray -> {
                val arrayList = ArrayList<String>()
                value.asJsonArray?.forEach { jsonElement ->
                    arrayList.add(getValueAsString(jsonElement))
                }
                arrayList.toString()
            }
            value.isJsonObject -> {
                val signMap = LinkedHashMap<String, String>()
                value.asJsonObject.entrySet()?.forEach { entry ->
                    signMap[entry.key] = getValueAsString(entry.value)
                }
                signMap.toString()
            }
            value.isJsonPrimitive -> {
                value.asString
            }
            else -> {
                ""
            }
        }
    }

    companion object {
        private val KEY_SIGN = "sign"

        @get:JvmName("instance")
        val instance: SignatureInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SignatureInterceptor()
        }
        fun getInstance() = instance

    }
}
