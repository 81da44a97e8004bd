package com.brinobex.product.config

object JsonConfig {
    /** Logs the errors that are otherwise swallowed. */
    var debug = false
}
