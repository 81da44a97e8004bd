/*
 * Holds the app's AppReq Retrofit services: req is built through Api at init and rebuilt by
 * changeBase, while unsafeReq is built lazily through ApiUnSafe on the same base URL.
 */
package com.fennovel.rang.network

import com.fennovel.rang.Constant
import com.fennovel.smartframe.network.utils.Api

object ApiManager {

    @get:JvmName("req")
    var req: AppReq? = null
        private set
    fun getReq() = req

    private val otaReq: AppReq by lazy {
        ApiUnSafe.getInstance().createService(Constant.BASE_URL, AppReq::class.java)
    }

    init {
        changeBase()
    }

    fun changeBase() {
        req = null
        req = Api.getInstance().createService(Constant.BASE_URL, AppReq::class.java)
    }

    val unsafeReq: AppReq
        get() = otaReq
}
