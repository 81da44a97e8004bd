/*
 * Signs parameter maps and hashes or encrypts strings. sign builds a salted string from the sorted
 * entries and hashes it with encryptWithMD5, which outputs 32 uppercase hex chars.
 */
package com.fennovel.rang.expand

import com.fennovel.smartframe.utils.JMEncryptUtils
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

//签名密钥
const val MD5_SECRET = "YOUR_MD5_SECRET"
/**
 * Keys are sorted and entries with empty values are skipped. For example, {b=2, a=1, c=} becomes
 * salt+"a1b2"+salt before hashing.
 */
fun Map<String, String>.sign(salt: String = MD5_SECRET): String {
    val keys = this.keys.toSortedSet()
    var str = salt
    keys.forEach {
        if (!this[it].isNullOrEmpty()) {
            str += it + (this[it] ?: "")
        }
    }
    return (str + salt).encryptWithMD5()
}

fun String.encryptWithMD5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray())
    val bigInt = BigInteger(1, digest)
    return bigInt.toString(16).padStart(32, '0').uppercase(Locale.ROOT)
}

//des加密秘钥
const val DES_KEY = "YOUR_DES_KEY"
fun String.encryptWithDES(): String {
    return JMEncryptUtils.encryptDES2HexString(toByteArray(), DES_KEY.toByteArray(), "DES", null)
}
