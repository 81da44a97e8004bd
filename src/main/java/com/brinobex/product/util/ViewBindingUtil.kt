/*
 * Inflates any ViewBinding class by reflectively calling its static inflate(LayoutInflater) method
 * with an inflater made from the given context.
 */
package com.brinobex.product.util

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

object ViewBindingUtil {
    fun <T : ViewBinding> create(classs: Class<T>, context: Context): T {
        return classs
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as T
    }
}
