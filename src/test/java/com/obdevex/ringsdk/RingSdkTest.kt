package com.obdevex.ringsdk

import android.os.Looper
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn

/** The SDK's public calls over the project's GATT transport, answered by the ring stand-in. */
@RunWith(RobolectricTestRunner::class)
class RingSdkTest {
    private lateinit var ring: RingStandIn
    private var battery = -1

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun bool(block: (Boolean) -> Unit) = object : BCallback {
        override fun result(r: Boolean) = block(r)
    }

    @Before
    fun connectAndBind() {
        val app = RuntimeEnvironment.getApplication()
        ring = RingStandIn.install(app)
        Robolectric.setupContentProvider(BleProvider::class.java)
        ServiceSdkCommandV2.init(app, 2, "1.0", "eiot", false)
        ServiceSdkCommandV2.getDevicePowerState(object : PowerStateCallback {
            override fun PowerState(bean: PowerState) {
                battery = bean.electricity
            }
        })
        ServiceSdkCommandV2.addCallback(object : AizoDeviceConnectCallback {
            override fun connect() = ServiceSdkCommandV2.notifyBoundDevice("Ring", RingStandIn.MAC, bool {})
            override fun disconnect() {}
            override fun connectError(throwable: Throwable, state: Int) {}
        })
        ServiceSdkCommandV2.connect(RingStandIn.MAC)
        waitFor { DeviceManager.isConnect() }
    }

    @After
    fun disconnect() {
        ServiceSdkCommandV2.disconnect(bool {})
        ServiceSdkCommandV2.onDestory()
        ring.uninstall()
    }

    @Test
    fun afterConnectingTheDeviceInfoAndBatteryArrive() {
        ring.setBattery(64, false)
        waitFor { battery == 64 && DeviceManager.watchAbout != null }
        assertEquals("R01", ServiceSdkCommandV2.getFirmwareParams().modelName)
    }

    @Test
    fun anInstantHeartRateMeasurementGivesTheRingsRate() {
        ring.setVitals(81, 97, 36.6)
        var result: MeasureResult? = null
        ServiceSdkCommandV2.instantMeasurement(1, 1, object : MeasureResultCallback {
            override fun measureResult(bean: MeasureResult) {
                result = bean
            }
        })
        waitFor { result != null }
        assertEquals(MeasureResult(true, 1, result!!.time, 81), result)
    }

    @Test
    fun aWorkoutStartsStopsAndItsRecordIsFetched() {
        var started = false
        var stopped = false
        var record: SportRecord? = null
        val sportId = System.currentTimeMillis() / 1000 * 1000
        ServiceSdkCommandV2.sportStart(1, sportId, bool { started = it })
        waitFor { started }
        ring.exercise(120)
        ServiceSdkCommandV2.sportStop(bool { stopped = it }, object : SportRecordCallback {
            override fun onSportRecord(r: SportRecord) {
                record = r
            }
        })
        waitFor { stopped && record != null && ring.records() == 0 }
        assertEquals(sportId, record!!.sportId)
        assertEquals(120L, record!!.duration)
    }
}
