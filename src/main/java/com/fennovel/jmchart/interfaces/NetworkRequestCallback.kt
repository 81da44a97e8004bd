/*
 * Defines success and failure callbacks for network results; the nested abstract class gives empty
 * bodies, so callers override only what they need.
 */
package com.fennovel.jmchart.interfaces

interface NetworkRequestCallback {

    fun onReturnSuccessful(data: Any)

    fun onReturnFail(code: Int, msg: String)

    abstract class SimpleRequestCallback : NetworkRequestCallback {

        override fun onReturnSuccessful(data: Any) {

        }

        override fun onReturnFail(code: Int, msg: String) {

        }

    }
}
