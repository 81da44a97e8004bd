/*
 * Compound view that shows a sleep duration as hour and minute texts, with a title, an icon and a
 * status line, or an empty-state text instead. The constructor inflates the layout, finds the
 * child views, reads the styled attributes and then applies title and icon, so the views must
 * exist before attribute values are pushed into them. Callers then fill values through setTime or
 * the hour, minute and status setters, and switch states with setEmptyLayout.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fennovel.jmchart.R

/**
 * description 睡眠时长展示
 *
 */
class SleepNumLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var sleepHourTv: TextView? = null
    private var sleepMinuteTv: TextView? = null
    private var typeImg: ImageView? = null
    private var statusTv: TextView? = null
    private var titleTv: TextView? = null
    private var emptyTv: TextView? = null
    private var sleepLayout: LinearLayout? = null

    /**
     * Icon resource id, which becomes null when no TypedArray was obtained; null and 0 both leave
     * the layout's own image untouched in processLogic.
     */
    private var mTypeImg: Int? = 0
    private var mName: String? = ""

    init {
        RelativeLayout.inflate(context, R.layout.layout_sleep_num, this)
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        // getAttrs never returns null, so the styled array is always obtained, read, and then
        // recycled.
        this.getAttrs()?.also {
            val array = context?.obtainStyledAttributes(
                attrs,
                it
            )
            initAttr(array)
            array?.recycle()
        }
    }


    private fun initView() {
        titleTv = findViewById(R.id.title)
        sleepHourTv = findViewById(R.id.sleepHour)
        sleepMinuteTv = findViewById(R.id.sleepMinute)
        statusTv = findViewById(R.id.status)
        typeImg = findViewById(R.id.typeImg)
        emptyTv = findViewById(R.id.emptyTv)
        sleepLayout = findViewById(R.id.sleepLayout)


    }

    private fun processLogic() {
        titleTv?.text = mName

        mTypeImg?.apply {
            if (0 != this) {
                typeImg?.setImageResource(this)
            }
        }
    }

    /**
     * A true flag shows the value row, hides the empty text and sets the normal status; false
     * makes the row INVISIBLE, so it keeps its space while the empty text shows.
     */
    fun setEmptyLayout(isEmpty: Boolean) {
        if (isEmpty) {
            sleepLayout?.visibility = VISIBLE
            emptyTv?.visibility = GONE
            statusTv?.text = context.getString(R.string.normal)
        } else {
            sleepLayout?.visibility = INVISIBLE
            emptyTv?.visibility = VISIBLE
            statusTv?.text = context.getString(R.string.empty_text)
        }
    }

    fun setSleepHour(hour: String?) {
        sleepHourTv?.text = hour
    }

    fun setSleepMinute(minute: String?) {
        sleepMinuteTv?.text = minute
    }

    fun setSleepStatus(status: String?) {
        statusTv?.text = status
    }

    /**
     *
     * @param time Long -- 总秒数
     */
    fun setTime(time: Long) {
        // Whole hours and leftover minutes from total seconds, with the remaining seconds dropped:
        // 27030 s gives 7 and 30.
        val hour = time / 3600
        val minute = time % 3600 / 60
        sleepHourTv?.text = hour.toString()
        sleepMinuteTv?.text = minute.toString()

        setSleepStatus(context.getString(R.string.normal))
    }

    /**
     * 这里获得你自定义的属性
     */
    private fun initAttr(typedArray: TypedArray?) {
        // Falls back to the deep-sleep icon when the attribute is absent.
        mTypeImg = typedArray?.getResourceId(
            R.styleable.SleepNumLayout_sleepTypeImg,
            R.mipmap.icon_32_deepsleep
        )
        mName = typedArray?.getString(R.styleable.SleepNumLayout_sleepName)
    }

    fun getAttrs(): IntArray? {
        return R.styleable.SleepNumLayout
    }
}
