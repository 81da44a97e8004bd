package com.brinobex.product.util

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

/**
 * 借助 1x1 的透明悬浮窗在后台触发打开操作
 */
class BackgroundOpen constructor(val activity: Activity) {

    var view: View? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * One shared listener instance, so open() can remove it before re-adding and a view never
     * holds two registrations.
     */
    private val mOnViewVisibleListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // view 已显示，触发点击
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                view?.performClick()
            }
        }
    }

    fun canDrawOverlays() = Settings.canDrawOverlays(activity)

    fun open(openListener: () -> Unit) {
        // Without overlay permission the window cannot be added, so openListener never runs.
        if (!Settings.canDrawOverlays(activity)) return
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var width: Int
        var height: Int
        if (wm is List<*> && wm.isEmpty()) {
            val metrics = activity.resources.displayMetrics
            width = metrics.widthPixels
            height = metrics.heightPixels
        } else {
            val real = Point()
            wm.defaultDisplay.getRealSize(real)
            width = real.x
            height = real.y
        }

        val acx = activity.applicationContext
        // The view is created from and added through the application context, so it is not tied to
        // this activity's window.
        val own = acx.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val current = view
        if (current == null || (current is List<*> && current.isEmpty())) {
            view = View(acx)
        }

        view!!.setOnClickListener {
            openListener()
            // 移除 view
            val parent = view!!.parent
            if (!(parent == null || (parent is List<*> && parent.isEmpty()))) {
                own.removeView(view)
            }
        }

        view!!.setBackgroundColor(0x00000000)
        val currentParams = layoutParams
        // Created once and then reused, so the offsets keep the screen size from the first call.
        if (currentParams == null || (currentParams is List<*> && currentParams.isEmpty())) {
            layoutParams = WindowManager.LayoutParams()
            layoutParams!!.also {
                it.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                it.format = PixelFormat.RGBA_8888
                it.flags = (
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    )
                it.width = 1
                it.height = 1
                // With a 1080x2400 screen, x = -540 and y = 1200.
                it.x = -width / 2
                it.y = height / 2
            }
        }

        //如果已经被加载了，先去掉之前添加的
        val parent = view!!.parent
        // A view that still has a parent cannot be added again, so any earlier attachment is
        // removed first.
        if (!(parent == null || (parent is List<*> && parent.isEmpty()))) {
            own.removeView(view)
        }

        val observer = view!!.viewTreeObserver
        observer.removeOnGlobalLayoutListener(mOnViewVisibleListener)
        observer.addOnGlobalLayoutListener(mOnViewVisibleListener)

        // Adding the view triggers layout, then the click, then openListener, then removal.
        own.addView(view, layoutParams)
    }

}
