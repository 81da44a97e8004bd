/*
 * Extension helpers for reaching the App, looking up error messages, making JSON, parsing BLE scan
 * records, reading locale details, and classifying an account string as a phone number or an
 * email. toErrorMsg relies on getResId to find a string resource built from the code. authWay
 * relies on isPhone and isEmail.
 */
package com.fennovel.rang.expand

import android.app.Activity
import android.bluetooth.le.ScanRecord
import android.content.Context
import android.content.res.Configuration
import com.google.gson.Gson
import com.fennovel.rang.App
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMLanguageUtils
import com.fennovel.smartframe.utils.JMUtils
import java.util.Locale

fun Activity.getApp(): App {
    return this.application as App
}

fun Int.toErrorMsg(): String? {
    // For example, code 1001 looks up the string resource error_code_1001. It returns null when no
    // such resource exists or no top activity is available.
    val resId = "error_code_$this".getResId()
    return if (resId != 0) JMActivityUtils.getTopActivity()?.getString(resId) else null
}

fun String.getResId(): Int {
    // getIdentifier returns 0 when the name is not found, and toErrorMsg treats 0 as no message.
    return JMUtils.getApp().resources.getIdentifier(this, "string", JMUtils.getApp().packageName)
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

fun ByteArray.parseScanRecordWithReflection(): ScanRecord? {
    return try {
        // parseFromBytes is reached by reflection and made accessible before the call. Any
        // exception in finding or calling it yields null instead of propagating.
        val method = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        method.isAccessible = true
        val scanRecord = method.invoke(null, this)
        method.isAccessible = false
        scanRecord as ScanRecord?
    } catch (e: Exception) {
        null
    }
}

// 获取指定国家名称的扩展函数
fun Context.getCountryName(countryCode: String): String {
    // Works on a copy, so setting the locale does not change the app's live resources
    // configuration.
    val currentConfiguration = Configuration(resources.configuration)
    return if (JMLanguageUtils.isZhText()) {
        currentConfiguration.setLocale(Locale.CHINA)
        Locale("zh", countryCode)
    } else {
        currentConfiguration.setLocale(Locale.ENGLISH)
        // Only the country code matters to getDisplayCountry. For example, "US" comes back as a
        // Chinese name when the app text is Chinese and as an English name otherwise.
        Locale("en", countryCode)
    }.getDisplayCountry(currentConfiguration.locales.get(0))
}

fun Context.getLocal(): Locale {
    return resources.configuration.locales[0]
}

// 处理获取本地化的国家名称
fun Context.getLocalCountryName(): String {
    return resources.configuration.locales[0].displayCountry
}

// 处理获取本地化的国家三字母代码
fun Context.getLocalISO3Country(): String {
    return resources.configuration.locales[0].isO3Country
}

// 处理获取本地化的国家代码
fun Context.getLocalCountry(): String {
    return resources.configuration.locales[0].country
}

// 处理获取本地化的语言代码
fun Context.getLocalLanguage(): String {
    return resources.configuration.locales[0].language
}

/**
 * Returns PHONE for all-digit strings and EMAIL for text with an @ between non-empty parts. Null,
 * empty or anything else gives an empty string. The phone check runs first.
 */
fun String?.authWay(): String {
    return if (this.isNullOrEmpty())
        ""
    else {
        if (this.isPhone()) {
            AUTH_WAY_PHONE
        } else if (this.isEmail()) {
            AUTH_WAY_EMAIL
        } else {
            ""
        }
    }
}

// 扩展函数，用于检查字符串是否为手机号码
fun String?.isPhone(): Boolean {
    if (this.isNullOrEmpty()) return false
    val phonePattern = "^\\d+$"
    // Matches one or more digits of any length, so "123" counts as a phone number.
    return this.matches(phonePattern.toRegex())
}

// 扩展函数，用于检查字符串是否为邮箱
fun String?.isEmail(): Boolean {
    if (this.isNullOrEmpty()) return false
    // Only needs at least one character on each side of an @, so "a@b" passes.
    val emailPattern = "^(.+)@(.+)$"
    return this.matches(emailPattern.toRegex())
}

// 扩展函数，检查文本是否以表情符号开头（基本多文种平面之外的字符，即代理对）
fun CharSequence.isEmoji(): Boolean {
    // Checks only the first two chars, so text that merely starts with a surrogate pair counts.
    return length >= 2 && Character.isSurrogatePair(this[0], this[1])
}
