/*
 * Integer codes that identify walking, running and riding as sport types.
 */
package com.fennovel.jmchart.utils

interface SportType {
    companion object{
        const val TYPE_WALK = 9
        const val TYPE_RUNNING = 10
        const val TYPE_RIDING = 11
    }
}
