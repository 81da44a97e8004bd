/*
 * Holds the fields of a firmware package lookup request: callers must pass the device and version
 * fields, while the command, authentication, region and system type fall back to their defaults
 * unless given.
 */
package com.fennovel.rang.network.request

data class FirmwareBody(
    var appname: String?,
    var batterycode: String?,
    var cusbrandname: String?,
    var devicecid: String?,
    var modelname: String?,
    var productsn: String?,
    var resversion: String?,
    var sysplatform: String?,
    var version: String?,
    var etuiversion: String? = null,
    var bak: String? = null,

    var cmd: String? = "getcedeviceotapacks",

    var authenticationid: String? = "YOUR_AUTH_ID",
    var authenticationkey: String? = "YOUR_AUTH_KEY",
    var region: String? = "2",
    var systype: String? = "2",
) : BaseBody()
