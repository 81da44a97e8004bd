/*
 * Declares OtherWise as a singleton subclass of BooleanExt with type argument Nothing.
 */
package com.obdevex.aizo.ext

object OtherWise : BooleanExt<Nothing>()
