/*
 * Checks that LocalSubscriber shows its dialog while a request is running, dismisses it on error,
 * and turns each error into a code and a message passed to onErrorCode.
 */
package com.fennovel.smartframe.network.utils

import android.app.Activity
import android.app.Dialog
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class LocalSubscriberTest {
    /**
     * Collects every onErrorCode call from both subscribers, in order.
     */
    private val errors = mutableListOf<Pair<Int, String?>>()

    private fun subscriber(dialog: Dialog?) = object : LocalSubscriber<String>(dialog, false) {
        override fun onErrorCode(code: Int, msg: String?) {
            errors += code to msg
        }
    }

    @Test
    fun showsTheDialogWhileRunningAndReportsErrorsByCode() {
        val dialog = Dialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        val request = PublishProcessor.create<String>()
        // Subscribing alone must show the dialog, before any item or error.
        request.subscribe(subscriber(dialog))
        assertTrue(dialog.isShowing)
        // The ApiException's code and message must reach onErrorCode unchanged.
        request.onError(ApiException("expired", 1000))
        assertFalse(dialog.isShowing)

        // With no dialog the error path still runs; Flowable.error signals during subscribe, so
        // errors is complete on the next line, and the message comes from the exception.
        Flowable.error<String>(UnknownHostException("offline")).subscribe(subscriber(null))
        assertEquals(listOf(1000 to "expired", 90003 to "offline"), errors)
    }
}
