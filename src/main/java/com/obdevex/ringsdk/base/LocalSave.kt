/*
 * Stores app info, user profile and goal settings in the default MMKV store, and each property is
 * a SerialLazyDelegate whose first argument is its default.
 */
package com.obdevex.ringsdk.base

import com.drake.serialize.serialize.SerialLazyDelegate
import com.tencent.mmkv.MMKV

object LocalSave {
    /**
     * Each delegate calls this once when LocalSave is first used, so if MMKV has no default
     * instance that first use throws.
     */
    private fun mmkv() = MMKV.defaultMMKV() ?: error("MMKV.defaultMMKV() == null, handle == 0 ")

    @JvmStatic
    var appName by SerialLazyDelegate("", String::class.java, null, mmkv())
    @JvmStatic
    var appVersion by SerialLazyDelegate("", String::class.java, null, mmkv())
    @JvmStatic
    var region by SerialLazyDelegate(1, Int::class.javaObjectType, null, mmkv())
    @JvmStatic
    var stepGlobal by SerialLazyDelegate(8000, Int::class.javaObjectType, null, mmkv())
    @JvmStatic
    var caloriesGlobal by SerialLazyDelegate(300, Int::class.javaObjectType, null, mmkv())
    @JvmStatic
    var distanceGlobal by SerialLazyDelegate(5000f, Float::class.javaObjectType, null, mmkv())
    @JvmStatic
    var gender by SerialLazyDelegate(1, Int::class.javaObjectType, null, mmkv())
    /**
     * The default birth value is in year-month form.
     */
    @JvmStatic
    var birth by SerialLazyDelegate("2000-01", String::class.java, null, mmkv())
    @JvmStatic
    var height by SerialLazyDelegate(170, Int::class.javaObjectType, null, mmkv())
    @JvmStatic
    var weight by SerialLazyDelegate(70f, Float::class.javaObjectType, null, mmkv())
}
