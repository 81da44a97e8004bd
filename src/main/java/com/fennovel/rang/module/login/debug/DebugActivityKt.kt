/*
 * Preference keys shared by the debug preference XML and its change listener.
 */
package com.fennovel.rang.module.login.debug

const val KEY_DEBUG_MODE = "debug_mode_switch"
const val KEY_DEBUG_BASE_URL = "debug_base_url"
