/*
 * Integer codes for a sport session's stages, from ready to completed.
 */
package com.fennovel.jmchart.utils

interface SportStatus {
    companion object{
        const val STATUS_READY = 0
        const val STATUS_STARTING = 1
        const val STATUS_PROGRESS = 2
        const val STATUS_COMPLETED = 3
    }
}
