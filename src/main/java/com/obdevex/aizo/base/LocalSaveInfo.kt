/*
 * Exposes appName and appId as properties persisted through SerialLazyDelegate in the default MMKV
 * store; if MMKV.defaultMMKV() returns null, first use of the object throws IllegalStateException.
 */
package com.obdevex.aizo.base

import com.drake.serialize.serialize.SerialLazyDelegate
import com.tencent.mmkv.MMKV

public object LocalSaveInfo {

    public var appName: String by SerialLazyDelegate(
        "AIZO_SDK",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    public var appId: String by SerialLazyDelegate(
        "",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
}
