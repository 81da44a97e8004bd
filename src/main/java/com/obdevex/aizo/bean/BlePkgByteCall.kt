/*
 * Pairs a status code with an optional received package; the package-only constructor sets state 0
 * and the state-only one leaves the package null.
 */
package com.obdevex.aizo.bean

class BlePkgByteCall {
    val state: Int
    val blePkgByte: BlePkgByte?

    constructor(blePkgByte: BlePkgByte?) {
        this.state = 0
        this.blePkgByte = blePkgByte
    }

    constructor(state: Int) {
        this.state = state
        this.blePkgByte = null
    }

    constructor(state: Int, blePkgByte: BlePkgByte?) {
        this.state = state
        this.blePkgByte = blePkgByte
    }
}
