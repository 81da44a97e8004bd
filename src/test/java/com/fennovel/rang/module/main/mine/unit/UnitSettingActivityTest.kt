/*
 * Signs in on the StubServer, opens the unit settings screen and taps the Fahrenheit, imperial
 * length and imperial weight buttons one at a time. After each tap it waits for GlobalManager's
 * unit to show the change. It then checks that the cached unit and the one the API returns both
 * hold all three.
 */
package com.fennovel.rang.module.main.mine.unit

import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.network.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Each unit tapped on the screen is saved on the server and in GlobalManager's unit. */
@RunWith(RobolectricTestRunner::class)
class UnitSettingActivityTest {

    @Test
    fun tappedUnitsAreSavedOnServerAndInCache() {
        val server = StandIns.pointAppAtServer()
        StandIns.signIn(server, "units@test.example")
        val activity = Robolectric.buildActivity(UnitSettingActivity::class.java).setup().get()
        fun waitFor(until: () -> Boolean) {
            // Up to 100 rounds of idling the main looper followed by 30 ms of sleep, about 3 s in
            // all; it returns without failing, so the assertions below catch a change that never
            // came.
            for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (until()) break; Thread.sleep(30) }
        }
        fun tap(id: Int, until: () -> Boolean) {
            // isPressed is set before the click, as a listener may check it to tell a user's tap
            // from a change made in code.
            activity.findViewById<CompoundButton>(id).apply { isPressed = true; performClick() }
            waitFor(until)
        }
        // The screen's own GET /user/unit lands first, as it does before a user can tap.
        waitFor { ViewModelProvider(activity)[UnitSettingModel::class.java].onUnitSettingChange.value != null }
        tap(R.id.btnUnitFahrenheit) { GlobalManager.instance.unit?.isFahrenheit == true }
        tap(R.id.btnUnitImperialLength) { GlobalManager.instance.unit?.isBritishLength == true }
        tap(R.id.btnUnitImperialWeight) { GlobalManager.instance.unit?.isBritishWeight == true }
        val cached = GlobalManager.instance.unit!!
        assertEquals(listOf(true, true, true), listOf(cached.isFahrenheit, cached.isBritishLength, cached.isBritishWeight))
        // blockingFirst waits for the response, so this reads the server's copy rather than the
        // cache.
        val saved = ApiManager.getReq()!!.getUnitSetting().blockingFirst()
        assertEquals(listOf(true, true, true), listOf(saved.isFahrenheit, saved.isBritishLength, saved.isBritishWeight))
    }
}
