/*
 * Runs ServiceSdkCommandV2's public calls against the ring from RingStandIn.install, connecting
 * and binding before each test and disconnecting, destroying and uninstalling afterwards. waitFor
 * idles the main looper until a condition holds; bool adapts a lambda to BCallback, and answer
 * turns any single-value callback into a blocking return. Tests set values on the ring, issue SDK
 * calls, and check both what the callbacks return and what the ring recorded: battery and firmware
 * info, measurement, workouts, SOS, touch modes, user info and the heart-rate interval. The last
 * test calls HealthScoreAlgorithm directly, with no device involved.
 */
package com.obdevex.ringsdk

import android.os.Looper
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SportDetailCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.heartrate.MeasureTimeCallback
import com.obdevex.ringsdk.heartrate.MeasureTimeData
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.score.HealthScoreAlgorithm
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sos.SosManager
import com.obdevex.ringsdk.userinfo.UserInfo
import com.obdevex.ringsdk.userinfo.UserInfoCallback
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
    /**
     * Stays -1 until the power-state callback first reports.
     */
    private var battery = -1

    /**
     * Polls every 20 ms for up to 8 s, idling the main looper so posted callbacks run; the final
     * assert fails the test on timeout.
     */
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

    /** Runs the call and waits for the value its callback hands back. */
    private fun <T : Any> answer(call: ((T) -> Unit) -> Unit): T {
        var value: T? = null
        call { value = it }
        // A null value means no answer yet; if the callback never fires, the test fails after the
        // 8 s wait.
        waitFor { value != null }
        return value!!
    }

    @Before
    fun connectAndBind() {
        val app = RuntimeEnvironment.getApplication()
        ring = RingStandIn.install(app)
        ring.setConnectReturnDelay(100) // the link's first callback comes before the phone's connect call has returned
        // The provider is set up before init, and init comes before any callback is registered or
        // connect is called.
        Robolectric.setupContentProvider(BleProvider::class.java)
        ServiceSdkCommandV2.init(app, 2, "1.0", "eiot", false)
        // Registered before connecting, so the battery report that follows the connection is
        // caught.
        ServiceSdkCommandV2.getDevicePowerState(object : PowerStateCallback {
            override fun PowerState(bean: PowerState) {
                battery = bean.electricity
            }
        })
        ServiceSdkCommandV2.addCallback(object : AizoDeviceConnectCallback {
            // Binds the ring as soon as the link is up, so every test starts with a bound device.
            override fun connect() = ServiceSdkCommandV2.notifyBoundDevice("Ring", RingStandIn.MAC, bool {})
            override fun disconnect() {}
            override fun connectError(throwable: Throwable, state: Int) {}
        })
        ServiceSdkCommandV2.connect(RingStandIn.MAC)
        // The wait ends on the SDK's own connection state, not on the callback.
        waitFor { DeviceManager.isConnect() }
    }

    @After
    fun disconnect() {
        // Disconnects and releases the SDK before the ring is removed.
        ServiceSdkCommandV2.disconnect(bool {})
        ServiceSdkCommandV2.onDestory()
        ring.uninstall()
    }

    @Test
    fun afterConnectingTheDeviceInfoAndBatteryArrive() {
        ring.setBattery(64, false)
        // Both the battery report and the about reply must arrive; watchAbout is filled from that
        // reply.
        waitFor { battery == 64 && DeviceManager.watchAbout != null }
        // The model name is taken from that about reply.
        assertEquals("R01", ServiceSdkCommandV2.getFirmwareParams().modelName)
    }

    @Test
    fun anInstantHeartRateMeasurementGivesTheRingsRate() {
        // The ring is given a heart rate of 81 to report.
        ring.setVitals(81, 97, 36.6)
        var result: MeasureResult? = null
        ServiceSdkCommandV2.instantMeasurement(1, 1, object : MeasureResultCallback {
            override fun measureResult(bean: MeasureResult) {
                result = bean
            }
        })
        waitFor { result != null }
        // The time is copied from the result because it is not known beforehand; everything else
        // must match: success, type 1 and rate 81.
        assertEquals(MeasureResult(true, 1, result!!.time, 81), result)
    }

    @Test
    fun aWorkoutStartsStopsAndItsRecordIsFetched() {
        var started = false
        var stopped = false
        var record: SportRecord? = null
        // Rounded down to whole seconds, e.g. 1_700_000_123_456 becomes 1_700_000_123_000, so the
        // id read back from the record can equal it.
        val sportId = System.currentTimeMillis() / 1000 * 1000
        ServiceSdkCommandV2.sportStart(1, sportId, bool { started = it })
        waitFor { started }
        // Advances the ring's workout by 120, the duration the record must show.
        ring.exercise(120)
        ServiceSdkCommandV2.sportStop(bool { stopped = it }, object : SportRecordCallback {
            override fun onSportRecord(r: SportRecord) {
                record = r
            }
        })
        // Also waits until the ring holds no records, so the fetched record has been taken off it.
        waitFor { stopped && record != null && ring.records() == 0 }
        assertEquals(sportId, record!!.sportId)
        assertEquals(120L, record!!.duration)
    }

    @Test
    fun sosAndTouchSettingsReachTheRingAndComeBack() {
        var sos: DeviceSos? = null
        // This callback stays registered and later receives the change made on the ring.
        ServiceSdkCommandV2.getDeviceSos(object : DeviceSosCallback {
            override fun deviceSos(bean: DeviceSos) { sos = bean }
        })
        ServiceSdkCommandV2.setDeviceSos(true)
        // Waits until the SOS switch has reached the ring.
        waitFor { ring.sos() }
        ring.sosFromRing(false)
        // Switched off from the ring's side, the change comes back through the callback as
        // DeviceSos(0).
        waitFor { sos == DeviceSos(0) }
        val touch = answer<DeviceSmartTouchMode> { back ->
            ServiceSdkCommandV2.getDeviceSmartTouchMode(object : DeviceSmartTouchModeCallback {
                override fun deviceSmartTouch(item: DeviceSmartTouchMode) = back(item)
            })
        }
        // The ring's starting touch mode.
        assertEquals(DeviceSmartTouchMode(1, 1), touch)
        assertTrue(answer { ServiceSdkCommandV2.setDeviceSmartTouchMode(DeviceSmartTouchMode(1, 3), bool(it)) })
        // The new mode 3 is stored on the ring.
        assertEquals(3, ring.touchMode())
        val int = { back: (Int) -> Unit -> object : ICallback { override fun result(r: Int) = back(r) } }
        // The mode sent is returned, and reading it again gives the same 2.
        assertEquals(2, answer<Int> { ServiceSdkCommandV2.sendTouchVideoOpMode(2, int(it)) })
        assertEquals(2, answer<Int> { ServiceSdkCommandV2.getTouchVideoOpMode(int(it)) })
    }

    @Test
    fun theSosManagerHandsTheRingsAnswerToItsCallback() {
        // SosManager on its own must hand the ring's answer to its callback and change the ring's
        // setting.
        assertTrue(answer { SosManager.setDeviceSos(true, bool(it)) })
        assertTrue(ring.sos())
    }

    @Test
    fun userInfoAndTheFetchReasonRequestAreSentToTheRing() {
        assertTrue(answer { ServiceSdkCommandV2.setUserInfo(UserInfo(0, "1990-05", 165, 55f), bool(it)) })
        waitFor { ring.received().any { it.startsWith("8083A53700") } } // height 165, weight 55, gender 0, then age
        val info = answer<UserInfo> { back ->
            ServiceSdkCommandV2.getUserInfo(object : UserInfoCallback { override fun userInfo(bean: UserInfo) = back(bean) })
        }
        assertEquals(UserInfo(0, "1990-05", 165, 55f), info)
        ServiceSdkCommandV2.fetchReason()
        // The fetch-reason request starts with AB11 and is 16 hex characters, i.e. 8 bytes.
        waitFor { ring.received().any { it.startsWith("AB11") && it.length == 16 } }
    }

    @Test
    fun theHeartRateIntervalIsReadAndOnlyASupportedOneIsSet() {
        val read = answer<MeasureTimeData> { back ->
            ServiceSdkCommandV2.getDeviceMeasureTime(object : MeasureTimeCallback {
                override fun measureTime(bean: MeasureTimeData) = back(bean)
            })
        }
        // The current interval is 10, followed by the intervals the ring supports.
        assertEquals(MeasureTimeData(10, 10, mutableListOf(5, 10, 15, 20, 30, 60)), read)
        assertTrue(answer { ServiceSdkCommandV2.setDeviceMeasureTime(30, bool(it)) })
        // 7 is not in the supported list, so the set is refused and the ring keeps 30.
        assertEquals(false, answer { ServiceSdkCommandV2.setDeviceMeasureTime(7, bool(it)) })
        assertEquals(30, ring.hrInterval())
    }

    @Test
    fun aRunningWorkoutsStatusAndLiveDetailAreReadAndItPausesAndResumes() {
        val status = { back: (SportStatus) -> Unit -> object : SportStatusCallback { override fun status(bean: SportStatus) = back(bean) } }
        // With no workout running, every field is 0.
        assertEquals(SportStatus(0, 0, 0), answer { ServiceSdkCommandV2.getSportStatus(status(it)) })
        val sportId = System.currentTimeMillis() / 1000 * 1000
        assertTrue(answer { ServiceSdkCommandV2.sportStart(2, sportId, bool(it)) })
        ring.exercise(130)
        // Running (1), type 2, with the id it was started with.
        assertEquals(SportStatus(1, 2, sportId), answer { ServiceSdkCommandV2.getSportStatus(status(it)) })
        val detail = answer<SportDetail> { back ->
            ServiceSdkCommandV2.getSportDetail(object : SportDetailCallback { override fun onSportDetail(detail: SportDetail) = back(detail) })
        }
        assertEquals(listOf(130L, 325L, 260f), listOf(detail.time, detail.step, detail.dist))
        assertTrue(answer { ServiceSdkCommandV2.sportPause(bool(it)) })
        // Paused reads as 2 on the ring, and resumed reads as 1.
        assertEquals(2, ring.workoutState())
        assertTrue(answer { ServiceSdkCommandV2.sportResume(bool(it)) })
        assertEquals(1, ring.workoutState())
        val record = answer<SportRecord> { back ->
            ServiceSdkCommandV2.sportStopAndGetRecord(sportId, 2, bool {}, object : SportRecordCallback {
                override fun onSportRecord(record: SportRecord) = back(record)
            })
        }
        assertEquals(2, record.sportType)
    }

    @Test
    fun aNightWithoutHeartRateReadingsScoresNoRecoveryAndNoRestingRate() {
        val date = 1_700_000_000_000L
        // The night runs from six hours before date to one hour after it.
        val night = SleepRecord(date = date, sleepType = 0, startTime = date - 6 * 3_600_000L, endTime = date + 3_600_000L)
        val score = HealthScoreAlgorithm.calculateReadinessScore(date, listOf(night), emptyList(), 0, 0)
        // With no heart-rate readings for the night, both the recovery index and the resting-rate
        // score are 0.
        assertEquals(listOf(0, 0), listOf(score.recoveryIndexScore, score.rhrScore))
    }
}
