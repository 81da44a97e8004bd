/*
 * Carries optional device and firmware description strings for an HTTP request; every field
 * defaults to null, so callers set only what they know.
 */
package com.obdevex.aizo.sdk.bean

data class HttpRequestParameter(
    val sysplatform: String? = null,
    val modelname: String? = null,
    val version: String? = null,
    val resversion: String? = null,
    val etuiversion: String? = null,
    val cusbrandname: String? = null,
    val batterycode: String? = null,
    val productsn: String? = null,
    val bak: String? = null,
    val shape: String? = null,
    val resolution: String? = null,
    val devicecid: String? = null
)
