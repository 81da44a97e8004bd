/*
 * A closed set of connection states; Fail carries an integer status code.
 */
package com.obdevex.ringsdk.be

sealed class ConnectStatus {
    object Connected : ConnectStatus()

    object DisConnected : ConnectStatus()

    object Connecting : ConnectStatus()

    data class Fail(val Status: Int) : ConnectStatus()
}
