/*
 * Thread dispatch helpers: posts to the main looper or to one lazily started background
 * HandlerThread, and runs tasks on the utilcode IO pool with success and failure callbacks.
 */
package com.obdevex.ringsdk.ext

import android.os.HandlerThread
import android.os.Looper
import com.blankj.utilcode.util.ThreadUtils

private val mainHandler: MainHandler by lazy {
    val currentLooper = Looper.getMainLooper()
    MainHandler(currentLooper)
}
/**
 * Created on first use of runSingleIo; that single thread runs posted actions one at a time in
 * post order.
 */
private val threadHandler: AppThreadHandler by lazy {
    val handlerThread = HandlerThread("threadHandler").apply { start() }
    AppThreadHandler(handlerThread.looper)
}

/**
 * 在UI线程执行
 */
fun runMian(mainAction: () -> Unit): Boolean {
    // Returns Handler.post's result, which is false when the looper is exiting.
    return mainHandler.post { mainAction() }
}

/**
 * 在共用的单个后台线程中执行
 */
fun runSingleIo(ioAction: () -> Unit): Boolean {
    return threadHandler.post { ioAction() }
}

/**
 * 在IO线程池执行
 */
fun runIoThread(
    throwable: (Throwable) -> Unit = {},
    onSuccess: () -> Unit = {},
    ioAction: () -> Unit
) {
    ThreadUtils.executeByIo(object : ThreadUtils.Task<Any?>() {
        override fun doInBackground(): Any? {
            ioAction()
            // Returns null because this onSuccess callback takes no value.
            return null
        }

        override fun onSuccess(result: Any?) {
            onSuccess.invoke()
        }

        // Empty, so a cancelled task reaches neither onSuccess nor throwable.
        override fun onCancel() {
        }

        override fun onFail(t: Throwable) {
            throwable(t)
        }
    })
}

fun cancelAllIo() {
    // Cancels tasks in the ThreadUtils IO pool.
    ThreadUtils.cancel(ThreadUtils.getIoPool())
}

fun <T> runIoWithData(
    throwable: (Throwable) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    ioAction: () -> T
) {
    ThreadUtils.executeByIo(object : ThreadUtils.Task<T>() {
        override fun doInBackground(): T {
            return ioAction()
        }

        override fun onSuccess(result: T) {
            onSuccess.invoke(result)
        }

        override fun onCancel() {
        }

        override fun onFail(t: Throwable) {
            throwable(t)
        }
    })
}
