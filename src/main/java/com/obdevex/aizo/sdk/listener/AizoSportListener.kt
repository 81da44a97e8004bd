package com.obdevex.aizo.sdk.listener

/**
 * The watch starts, ends, pauses or resumes a workout; each returns whether the app accepts it.
 */
interface AizoSportListener {
    fun sportStart(): Boolean
    fun sportEnd(): Boolean
    fun sportPause(): Boolean
    fun sportPursue(): Boolean
}
