/*
 * Pulls history from a connected BLE device one day at a time, health records first, then sleep
 * records, then firmware parameters. Each handler reads a stored timestamp cursor from SpUtils and
 * sets it back to midnight. It clamps the cursor to at most six days ago, requests that day,
 * merges the reply with database rows, inserts only new rows and moves the cursor one day on. Once
 * the health cursor is today, handlerHealthRoom hands over to handlerSleepData, and once the sleep
 * cursor is today that hands over to handleFirmware. checkDataSyncCompleted reports through
 * LiveData whether both cursors have reached today.
 */
package com.fennovel.jmchart.activity.health

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.card.EditCardBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.EditCardUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.isToday
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMTimeUtils
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class HealthModel : JMViewModel() {
    /**
     * Every handler checks that this is set and connected, and does nothing otherwise, so it must
     * be assigned before any sync starts.
     */
    var myBle: MyBleManage? = null
    /**
     * getAndSet checks and sets the flag in one atomic step, so firmware parameters are requested
     * at most once per model instance.
     */
    private var isSendFirmware = AtomicBoolean(false)

    //是否同步完成7天了今天的数据
    val onTodaySyncCompletedCallback = MutableLiveData<Int>()

    //是否同步完成7天的数据
    val onDataSyncCompletedCallback = MutableLiveData<Int>()

    fun handlerHealthRoom() {
        if (myBle != null && myBle!!.isConnect()) {
            val healthAllTime = SpUtils.instance.getHealthAllTime()
            var calendar = JMCalendarUtil.getCalendar(healthAllTime)
            JMCalendarUtil.zeroFromHour(calendar)
            JMLogUtils.e("保存当前时间：" + JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis))
            //最多回溯6天
            if (System.currentTimeMillis() - calendar.timeInMillis >= 518400000L) {
                JMLogUtils.e("getBleHealthData 大于7天了")
                calendar = JMCalendarUtil.getCalendar(System.currentTimeMillis() - 518400000L)
                JMCalendarUtil.zeroFromHour(calendar)
            }

            //不是今天的时间
            if (!JMTimeUtils.isToday(healthAllTime)) {
                ShareFileUtils.writeFileFromString("开始读取健康历史数据：" + JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis))
                JMLogUtils.e("Health 查询保存数据库：" + JMCalendarUtil.formatChineseYearMonthDay(calendar.timeInMillis))
                myBle?.getBleHealthData(calendar.timeInMillis, true,
                    { progress, healthAllBeanList ->
                        ShareFileUtils.writeFileFromString(JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis) + "健康数据历史数量：" + healthAllBeanList.size)
                        DaoManage.healthAllRep.fromCallable { rep ->
                            //按时间去重，数据库中的记录优先
                            val all = healthAllBeanList + rep.getAll()
                            // Device rows come before database rows in the list, and associate
                            // keeps the last value per time, so a stored row wins. A device record
                            // at time T that is already stored with id 7 is kept as the stored
                            // row, and nothing new is inserted for T.
                            val timeMap = all.associate {
                                Pair(it.time, it)
                            }
                            val list = timeMap.values.sortedBy {
                                it.time
                            }
                            // Rows with id 0 have not been stored yet, so only device records are
                            // inserted.
                            rep.insert(list.filter {
                                it.id == 0L
                            })
                            JMLogUtils.e("数据库操作了Health 回复了")
                            // The cursor advances inside the database callable, after the insert.
                            // The next call therefore requests the following day, for example five
                            // days ago after six days ago.
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            SpUtils.instance.setHealthAllTime((calendar.timeInMillis))
                        }
                    }, {
                        JMLogUtils.e("Health 等待中...")
                    })
            } else {
                handlerSleepData()
            }
        }
    }

    /**
     * Returns true only when a sleep request was issued. It returns false when disconnected or
     * when sleep data is already current; in that second case the firmware step runs.
     */
    fun handlerSleepData(): Boolean {
        if (myBle != null && myBle!!.isConnect()) {
            val sleepData = SpUtils.instance.getSleepData()
            var calendar = JMCalendarUtil.getCalendar(sleepData)
            JMCalendarUtil.zeroFromHour(calendar)
            JMLogUtils.e("睡眠最后同步的时间：" + JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis))
            if (System.currentTimeMillis() - calendar.timeInMillis >= 518400000L) {
                JMLogUtils.e("getSleepData 大于7天了")
                calendar = JMCalendarUtil.getCalendar(System.currentTimeMillis() - 518400000L)
                JMCalendarUtil.zeroFromHour(calendar)
            }

            if (!JMTimeUtils.isToday(sleepData)) {
                ShareFileUtils.writeFileFromString("开始读取SleepData睡眠数据: " + JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis))
                JMLogUtils.e("SleepData 查询保存数据库：" + JMCalendarUtil.formatChineseYearMonthDay(calendar.timeInMillis))
                myBle?.getSleepData(calendar.timeInMillis,
                    { p, sleepDataBeanList ->
                        ShareFileUtils.writeFileFromString(JMCalendarUtil.formatMonthDayHourMinute(calendar.timeInMillis) + " SleepData睡眠历史数量：" + sleepDataBeanList.size)
                        DaoManage.sleepDataReq.fromCallable { rep ->
                            var sleepDataBeans = rep.getFilterTime(calendar.timeInMillis) + sleepDataBeanList
                            sleepDataBeans = sleepDataBeans
                                .distinctBy {
                                    Pair(it.date, it.sleepType)
                                }
                            sleepDataBeans = sleepDataBeans.filter {
                                it.id == 0L
                            }

                            rep.insert(sleepDataBeans)

                            JMLogUtils.e("睡眠数据插入数据库 ${Gson().toJson(sleepDataBeans)}")
                            ShareFileUtils.writeFileFromString("insert的睡眠历史数据：" + Gson().toJson(sleepDataBeans))

                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            SpUtils.instance.setSleepData(calendar.timeInMillis)
                        }
                    }, {
                        JMLogUtils.e("SleepData 等待中...")
                    })

                return true
            }

            // This is reached only when the sleep cursor is already today.
            handleFirmware()

            return false
        } else {
            return false
        }
    }

    fun onTodaySyncCompleted() {
        onTodaySyncCompletedCallback.postValue(0)
    }

    fun checkDataSyncCompleted() {
        val healthTimeOk = SpUtils.instance.getHealthAllTime()
        val sleepTimeOk = SpUtils.instance.getSleepData()
        // Both cursors must be today to post 0; otherwise -1 is posted.
        if (isToday(healthTimeOk) && isToday(sleepTimeOk)) {
            ShareFileUtils.writeFileFromString("Health 是否同步完7天的数据: 是")
            onDataSyncCompletedCallback.postValue(0)
        } else {
            ShareFileUtils.writeFileFromString("Health 是否同步完7天的数据：否 健康 = ${healthTimeOk} "+" 睡眠 = "+"${sleepTimeOk}")
            onDataSyncCompletedCallback.postValue(-1)
        }
    }

    fun handleFirmware() {
        if (myBle != null && myBle!!.isConnect()
            && !isSendFirmware.getAndSet(true)
        ) {
            // This publishes on JMRxBus whatever BleUtils.myBle.getFirmwareParameters() returns.
            JMRxBus.send(BleUtils.myBle.getFirmwareParameters())
        }
    }

    //默认的卡片列表
    fun getBean(context: Context?): MutableList<EditCardBean> {
        // The five default cards are all enabled, with indices 0 to 4. A null context gives null
        // titles.
        val beanList: MutableList<EditCardBean> = mutableListOf()
        beanList.add(EditCardBean(context?.getString(R.string.sleep_text), true, 0))
        beanList.add(EditCardBean(context?.getString(R.string.heart_rate), true, 1))
        beanList.add(EditCardBean(context?.getString(R.string.step_counting), true, 2))
        beanList.add(EditCardBean(context?.getString(R.string.blood_oxygen), true, 3))
        beanList.add(EditCardBean(context?.getString(R.string.temperature), true, 4))
        addWomen(context)
        return beanList
    }

    fun addWomen(context: Context?): EditCardBean {
        // The menstrual-cycle card takes the next index, 5.
        return EditCardBean(context?.getString(R.string.menstrual_cycles_title), true, 5)
    }

    fun handlerOldBean() {
        EditCardUtils.getInstance().initEditCard()
    }
}
