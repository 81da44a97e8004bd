/*
 * Drives PersonalDataActivity's dialogs row by row through one local helper. After each confirm,
 * the test polls the stub server's user record until the saved value appears. The avatar path
 * answers the album pick with a content Uri and writes bytes into the crop output Uri. It then
 * checks that the uploaded avatar holds exactly those bytes. The other tests cover an IME
 * composing span on the nickname field and the avatar dialog surviving activity recreation.
 */
package com.fennovel.rang.module.main.mine.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableString
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.EditText
import androidx.core.content.FileProvider
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.widget.HorizontalBarView
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/**
 * Nickname (emoji filtered, at most 20), gender, birth, height and weight are saved to the server and shown again;
 * an album picture, cropped, becomes the avatar on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataActivityTest {

    @Test
    fun editedDataIsSavedAndShownAgain() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "personal@test.example")
        val activity = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        // Each call fetches the user from the server again, so the predicates see fresh values.
        fun server() = ApiManager.getReq()!!.getUserInfo().blockingFirst()
        // Clicks the row and idles so the dialog shows, then looks it up by its fragment tag and
        // fills the text when given. After confirming, it polls up to 100 × 30 ms (about 3 s). It
        // does not fail on timeout: the later assertions do.
        fun dialog(row: Int, tag: String, confirm: Int, text: String? = null, until: () -> Boolean) {
            activity.findViewById<View>(row).performClick()
            ShadowLooper.idleMainLooper()
            // requireDialog throws if the fragment has no dialog, so a wrong tag fails here.
            val d = (activity.supportFragmentManager.findFragmentByTag(tag) as JMBaseDialogFragment).requireDialog()
            text?.let { d.findViewById<EditText>(R.id.edtEnterInput).setText(it) }
            d.findViewById<View>(confirm).performClick()
            for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (until()) break; Thread.sleep(30) }
        }
        // The 21 characters are one over the limit. The predicate sleeps 600 ms and returns true,
        // so the next click on the same row falls outside the 500 ms throttle.
        dialog(R.id.hbvPersonalNickName, "EnterDialog", R.id.tvEnterConfirm, "x".repeat(21)) { Thread.sleep(600); true } // clicks on a view are throttled to one per 500 ms
        // The 21-character name must not be shown.
        assertEquals(false, activity.findViewById<HorizontalBarView>(R.id.hbvPersonalNickName).getEndText() == "x".repeat(21))
        // The emoji is a surrogate pair and is stripped, leaving "AnnLee".
        dialog(R.id.hbvPersonalNickName, "EnterDialog", R.id.tvEnterConfirm, "Ann\uD83D\uDE00Lee") { server().nickName == "AnnLee" }
        // The wheel is confirmed unchanged, and the server gets gender 1.
        dialog(R.id.hbvPersonalGender, "WheelDialog", R.id.tvWheelConfirm) { server().gender == 1 }
        dialog(R.id.hbvPersonalBirth, "BirthDataDialog", R.id.tvWheelConfirm) { server().birth != null }
        // Height and weight are confirmed unchanged too and land as 160.0 and 45.0.
        dialog(R.id.hbvPersonalHeight, "HeightWeightDialog", com.fennovel.jmchart.R.id.tvBodyWheelConfirm) { server().height == 160.0 }
        dialog(R.id.hbvPersonalWeight, "HeightWeightDialog", com.fennovel.jmchart.R.id.tvBodyWheelConfirm) { server().weight == 45.0 }
        // the avatar: an album picture, cropped by the system's crop screen into the file the app names, then uploaded
        Robolectric.setupContentProvider(FileProvider::class.java)
        // Granting READ_MEDIA_IMAGES lets the album choice start the picker.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.layoutPersonalAvatar).performClick()
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.findFragmentByTag("AvatarDialog") as JMBaseDialogFragment).requireDialog().findViewById<View>(R.id.tv_avatar_photo).performClick()
        // The pick intent is answered with a media content Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        // The crop intent names its output Uri in EXTRA_OUTPUT. The test writes the cropped bytes
        // there itself and then reports success.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // 3000 bytes counting 0..255 and wrapping (128 becomes -128), so a truncated or reordered
        // upload shows.
        val picture = ByteArray(3000) { it.toByte() }
        // This write needs the FileProvider set up above, since the output Uri is one of its
        // content Uris.
        activity.contentResolver.openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use { it.write(picture) }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent())
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (server().avatar != null) break; Thread.sleep(30) }
        // The avatar URL is downloaded and must match byte for byte.
        assertArrayEquals(picture, URL(server().avatar).readBytes())
        val saved = server()
        assertEquals(listOf("AnnLee", 1, 160.0, "cm", 45.0, "kg"),
            listOf(saved.nickName, saved.gender, saved.height, saved.heightUnit, saved.weight, saved.weightUnit))

        // A new activity must show the server's values, not the first activity's state.
        val again = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        val shown = listOf(R.id.hbvPersonalNickName, R.id.hbvPersonalBirth, R.id.hbvPersonalHeight, R.id.hbvPersonalWeight)
            .map { again.findViewById<HorizontalBarView>(it).getEndText() }
        // Birth, height and weight are shown as the server's strings.
        assertEquals(listOf("AnnLee", saved.birth, saved.heightStr, saved.weightStr), shown)
    }

    @Test
    fun emojiTypedWithComposingSpanIsFilteredWithoutCrash() {
        StandIns.signIn(StandIns.pointAppAtServer(), "composing@test.example")
        val activity = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.hbvPersonalNickName).performClick()
        ShadowLooper.idleMainLooper()
        val d = (activity.supportFragmentManager.findFragmentByTag("EnterDialog") as JMBaseDialogFragment).requireDialog()
        val input = d.findViewById<EditText>(R.id.edtEnterInput)
        // Composing spans mark the text as still being composed by an IME. The emoji filter must
        // strip it without crashing.
        input.setText(SpannableString("Ann\uD83D\uDE00Lee").apply { BaseInputConnection.setComposingSpans(this) })
        assertEquals("AnnLee", input.text.toString())
    }

    @Test
    fun showingDialogSurvivesRecreation() {
        StandIns.signIn(StandIns.pointAppAtServer(), "recreate@test.example")
        val controller = Robolectric.buildActivity(PersonalDataActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.layoutPersonalAvatar).performClick()
        ShadowLooper.idleMainLooper()
        // Recreation must restore the avatar dialog through the fragment manager under the same
        // tag.
        val again = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        assertTrue((again.supportFragmentManager.findFragmentByTag("AvatarDialog") as JMBaseDialogFragment).requireDialog().isShowing)
    }
}
