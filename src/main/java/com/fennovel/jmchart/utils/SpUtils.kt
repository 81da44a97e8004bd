/*
 * Stores per-user health goals, sleep and health sync timestamps, menstrual cycle settings and
 * flags in Hawk, prefixing every key with userId so each user keeps separate values. Setters write
 * the raw value; getters read it back and supply a default when nothing is stored. Callers use the
 * single instance and must set userId before any get or set, because changing it later points
 * every call at a different key.
 */
package com.fennovel.jmchart.utils

import android.text.TextUtils
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.orhanobut.hawk.Hawk

class SpUtils private constructor(){

    /**
     * Interpolated into every key; a null value becomes the text "null" in the key, so all reads
     * and writes made while it is null share that one set of keys.
     */
    var userId: String? = ""
    var avatar: String? = ""
    var nickname: String? = ""
    var temp = ""
    var age = 30
    var switchDevice = true;
    var deviceListBean : DeviceListBean?=null

    fun setEverydayDistance(distance: String) {
        Hawk.put("${userId}_$EVERYDAY_DISTANCE", distance)
    }

    fun getEverydayDistance(): String {
        return Hawk.get("${userId}_$EVERYDAY_DISTANCE", "5.0")
    }

    fun setEverydayStepNumber(step_number: String) {
        Hawk.put("${userId}_$EVERYDAY_STEP_NUMBER", step_number)
    }

    fun getEverydayStepNumber(): String {
        return Hawk.get("${userId}_$EVERYDAY_STEP_NUMBER", "8000")
    }

    fun setEverydayKcal(kcal: String) {
        Hawk.put("${userId}_$EVERYDAY_KCAL", kcal)
    }

    fun getEverydayKcal(): String {
        return Hawk.get("${userId}_$EVERYDAY_KCAL", "300")
    }

    fun setSleepData(time: Long) {
        Hawk.put("${userId}_$SLEEP_DATA", time)
    }

    fun getSleepData(): Long {
        // With nothing stored this falls back to six days ago: 86400000 ms is one day, and 6 ×
        // 86400000 = 518400000 ms, which still fits in Int before being subtracted from the Long.
        return Hawk.get("${userId}_$SLEEP_DATA", System.currentTimeMillis() - 86400000 * 6)
    }

    fun setHealthAllTime(time: Long) {
        Hawk.put("${userId}_$HEALTH_ALL_TIME", time)
    }

    fun getHealthAllTime(): Long {
        return Hawk.get("${userId}_$HEALTH_ALL_TIME", System.currentTimeMillis() - 86400000 * 6)
    }

    fun setLastMenstrual(dayStr: String?) {
        Hawk.put("${userId}_$LAST_MENSTRUAL", dayStr)
    }

    fun getLastMenstrual(): CalendarDay? {
        // Expects a dash-separated year, month and day; the month is shifted to zero-based for
        // CalendarDay, so a stored month 3 becomes 2. Fewer than three parts or non-numeric parts
        // throw.
        val dayStr = Hawk.get<String?>("${userId}_$LAST_MENSTRUAL")
        if (TextUtils.isEmpty(dayStr)) return null
        dayStr!!.split("-").run {
            return CalendarDay(get(0).toInt(), get(1).toInt() - 1, get(2).toInt())
        }
    }

    fun setCycleLength(length: String?) {
        Hawk.put("${userId}_$CYCLE_LENGTH", length)
    }

    fun getCycleLength(): String {
        return Hawk.get("${userId}_$CYCLE_LENGTH", "28")
    }

    fun setMenstrualLength(length: String?) {
        Hawk.put("${userId}_$MENSTRUAL_LENGTH", length)
    }

    fun getMenstrualLength(): String {
        return Hawk.get("${userId}_$MENSTRUAL_LENGTH", "5")
    }

    fun setFirstInitEditCard(isFirst: Boolean) {
        Hawk.put("${userId}_$FIRST_INIT_EDIT_CARD", isFirst)
    }

    fun isFirstInitEditCard(): Boolean {
        return Hawk.get("${userId}_$FIRST_INIT_EDIT_CARD", true)
    }

    fun setDataSyncCompleted(isSyncCompleted: Boolean) {
        Hawk.put("${userId}_$DATA_SYNC_COMPLETED", isSyncCompleted)
    }

    fun isDataSyncCompleted(): Boolean {
        return Hawk.get("${userId}_$DATA_SYNC_COMPLETED", false)
    }

    companion object {
        private const val EVERYDAY_DISTANCE = "everyday_distance"
        private const val EVERYDAY_STEP_NUMBER = "everyday_step_number"
        private const val EVERYDAY_KCAL = "everyday_kcal"
        private const val SLEEP_DATA = "sleep_data"
        private const val HEALTH_ALL_TIME = "Health_All_time"
        private const val LAST_MENSTRUAL = "last_menstrual"
        private const val CYCLE_LENGTH = "cycle_length"
        private const val MENSTRUAL_LENGTH = "menstrual_length"
        private const val FIRST_INIT_EDIT_CARD = "first_init_edit_card"
        private const val DATA_SYNC_COMPLETED = "data_sync_completed"

        /**
         * Thread-safe lazy singleton; the private constructor makes this the only instance.
         */
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpUtils() }
    }
}
