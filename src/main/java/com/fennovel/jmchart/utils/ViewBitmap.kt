package com.fennovel.jmchart.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ScrollView

/** The whole content of the scroll view (the children's full height), not only the visible part. */
fun getScrollViewBitmap(scrollView: ScrollView): Bitmap {
    var height = 0
    for (i in 0 until scrollView.childCount) {
        height += scrollView.getChildAt(i).height
    }
    val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
    scrollView.draw(Canvas(bitmap))
    return bitmap
}

@JvmName("scrollViewBitmap")
fun ScrollView.getScrollViewBitmap(): Bitmap = getScrollViewBitmap(this)

/** The view drawn at its laid-out size. */
fun View.getBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
