/*
 * Converts each response body by first reading it with fastjson as an AppResponseResult envelope
 * and then choosing by its code. Code 1001 reads the whole body with the Gson adapter, and code
 * 200 reads either the whole body or only its data. Any other code becomes an ApiException, and a
 * body that is a bare string is handed back unchanged.
 */
package com.fennovel.rang.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.fennovel.smartframe.network.utils.ApiException
import com.fennovel.smartframe.network.utils.NetResponseBodyConverter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.lang.reflect.Type
import kotlin.io.use
import okhttp3.ResponseBody

class AppResponseBodyConverter<T> constructor(gson: Gson?, adapter: TypeAdapter<T>?, type: Type) : NetResponseBodyConverter<T>(gson, adapter, type) {

    override fun convert(value: ResponseBody): T? {
        // use closes the body whether parsing succeeds or throws.
        return value.use { handleNetResult(value.string()) }
    }

    private fun handleNetResult(result: String): T? {
        val netResult = try { JSON.parseObject(result, object : TypeReference<AppResponseResult>() {}.type) as AppResponseResult? }
        catch (e: JSONException) {
            // fastjson throws its own exception; a lenient reader tells whether the body is a bare text string.
            if (gson.newJsonReader(StringReader(result)).apply { isLenient = true }.peek() == JsonToken.STRING) { // 值不是预期的 BEAN 对象而是提示文本串，则直接使用它
                // The raw text is returned unchanged, with any quotes still in it, and the cast is
                // unchecked, so this path only fits String-typed calls.
                return result as T
            }
            e.printStackTrace()
            throw e
        }
        val t: T
        if (netResult?.code  == 1001) { // 1001 时直接解析整个结果
            val inputStream: ByteArrayInputStream = ByteArrayInputStream(result.toByteArray())
            val jsonReader = gson.newJsonReader(InputStreamReader(inputStream))
            t = adapter.read(jsonReader)
        }
        else if (netResult?.code == 200) { // 接口正常返回时处理
            if (netResult.data == null) {
                // A 200 reply without data fails with code 0 instead of returning null.
                throw ApiException("data = null", 0)
            }
            if (type == AppResponseResult::class.java) { // 可直接使用 Result 的情况
                val inputStream: ByteArrayInputStream = ByteArrayInputStream(result.toByteArray())
                val jsonReader = gson.newJsonReader(InputStreamReader(inputStream))
                t = adapter.read(jsonReader)
            } else { // 实现将 data 从 Result 抠出到新结构体中以继续使用
                // data is written back to JSON with Gson before the adapter reads it, so
                // {"code":200,"data":{"id":1}} is read as {"id":1}.
                val dataJson = gson.toJson(netResult.data)
                val inputStream: ByteArrayInputStream = ByteArrayInputStream(dataJson.toByteArray())
                val jsonReader = gson.newJsonReader(InputStreamReader(inputStream))
                t = adapter.read(jsonReader)
            }
        }
        else { // 其他情况抛出异常
            // A null parse result gives code 90000; otherwise the server's own message and code
            // are carried on to AppRemoteSubscriber's onError.
            throw if (netResult == null) ApiException("netResult = null", 90000) else ApiException(netResult.message, netResult.code)
        }
        return t
    }

}
