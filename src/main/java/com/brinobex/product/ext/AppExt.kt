package com.brinobex.product.ext

import android.graphics.Typeface
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.aLifeScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block in the lifecycle's scope, which ends with ON_DESTROY. */
fun Lifecycle.launch(block: suspend CoroutineScope.() -> Unit): Job = aLifeScope.launch(block)

fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycle.launch(block)

/** Runs block with the value when there is one. */
inline fun <T> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

fun TextView.textSizeSp(size: Int) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

fun TextView.typefaceBold() {
    typeface = Typeface.DEFAULT_BOLD
}

/** Adds filter to the filters already set. */
fun TextView.addFilter(filter: InputFilter) {
    filters = filters + filter
}

fun Throwable.log() {
    Log.e("brinobex", Log.getStackTraceString(this))
}

fun Job.toCancle() = cancel()
