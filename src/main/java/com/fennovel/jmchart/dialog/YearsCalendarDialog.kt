/*
 * Shows a bottom-anchored dialog for picking a month in the current year or the year before, then
 * reports the choice to onYearsCalendarClickListener. initView reads the current year and month
 * once. It fills monthList, shows it through YearsCalendarAdapter in a four-column grid, and wires
 * the arrow, item, confirm and cancel clicks. The arrow listeners rebuild monthList and the title,
 * while the shared years and selectMonth values hold what confirm sends.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.YearsCalendarAdapter
import com.fennovel.jmchart.widget.MarginDecoration
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMSizeUtils
import java.util.Calendar

class YearsCalendarDialog(activity: FragmentActivity? = null) :
    JMBaseDialogFragment(activity) {

    /**
     * Month numbers as strings, shared with the adapter; item clicks parse the clicked entry back
     * to Int, so every entry must stay numeric.
     */
    private val monthList = mutableListOf<String>()
    private var yearsCalendarAdapter: YearsCalendarAdapter? = null
    /**
     * Month (1-12) passed to onConfirm; it starts as the current month and is reset to it on each
     * year switch.
     */
    private var selectMonth = 0
    var onYearsCalendarClickListener: OnYearsCalendarClickListener? = null

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_years_calendar
    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun initView(dialog: JMBaseDialogFragment?, contentView: View?) {
        val calendar = Calendar.getInstance()
        // The displayed year; only the arrow listeners change it, inside the title strings at
        // their ends.
        var years = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added; May gives 4 + 1 = 5, and the current year
        // then lists 1 to 5.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        selectMonth = month
        for (index in 1..month) {
            monthList.add(index.toString())
        }
        val lastYears = contentView?.findViewById<AppCompatImageView>(R.id.lastYears)
        val nextYears = contentView?.findViewById<AppCompatImageView>(R.id.nextYears)
        val tvYearsTitle = contentView?.findViewById<AppCompatTextView>(R.id.tvYearsTitle)

        val recyclerYears = contentView?.findViewById<RecyclerView>(R.id.recyclerYears)
        recyclerYears?.layoutManager = GridLayoutManager(activity, 4)
        yearsCalendarAdapter = YearsCalendarAdapter(monthList)
        recyclerYears?.adapter = yearsCalendarAdapter
        val gap = JMSizeUtils.dp2px(11f)
        val margin = JMSizeUtils.dp2px(12f)
        // Grid spacing uses a 12dp margin and an 11dp gap, converted to pixels.
        recyclerYears?.addItemDecoration(MarginDecoration(margin, gap))
        yearsCalendarAdapter?.setOnItemClickListener { adapter, view, position ->
            yearsCalendarAdapter?.selectIndex(position)
            selectMonth = monthList[position].toInt()
        }

        tvYearsTitle?.text = "$years${getString(R.string.uxkit_year)}"
        if (month == 12) {
            lastYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_left)
            nextYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_right)
        } else {
            lastYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_left2)
            nextYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_right)
        }
        lastYears?.setOnClickListener {
            // Only one year back from the current one can be shown
            if (years == calendar.get(Calendar.YEAR)-1) {
                return@setOnClickListener
            }
            nextYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_right2)
            lastYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_left)
            monthList.clear()
            // The previous year lists months from December back to the current month. With month 5
            // that is 12, 11 … 5, eight entries, so index size - 1 holds 5, matching selectMonth.
            for (index in 12 downTo month) {
                monthList.add(index.toString())
            }
            yearsCalendarAdapter?.setList(monthList)
            selectMonth = month
            yearsCalendarAdapter?.selectIndex(monthList.size - 1)
            // The prefix decrement both changes years and prints the new value, so the title and a
            // later confirm see the earlier year.
            tvYearsTitle?.text = "${--years}${getString(R.string.uxkit_year)}"
        }
        nextYears?.setOnClickListener {
            // Forward is refused once the displayed year is the current one, so years never goes
            // past it.
            if (years >= calendar.get(Calendar.YEAR)) {
                return@setOnClickListener
            }
            // Restores the same arrow images that initView sets for the current year.
            if (month == 12) {
                nextYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_right)
                lastYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_left)
            } else {
                nextYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_right)
                lastYears?.setBackgroundResource(R.mipmap.icon_24_cheron_1px_left2)
            }
            monthList.clear()
            for (index in 1..month) {
                monthList.add(index.toString())
            }
            yearsCalendarAdapter?.setList(monthList)
            selectMonth = month
            // Index month - 1 holds the current month because the list runs 1..month from index 0.
            yearsCalendarAdapter?.selectIndex(month - 1)
            tvYearsTitle?.text = "${++years}${getString(R.string.uxkit_year)}"
        }
        contentView?.findViewById<AppCompatTextView>(R.id.tvYearsConfirm)?.setOnClickListener {
            // Sends the displayed year and the chosen month, then closes the dialog.
            onYearsCalendarClickListener?.onConfirm(years, selectMonth)
            dismiss()
        }
        contentView?.findViewById<AppCompatTextView>(R.id.tvYearsCancel)?.setOnClickListener {
            dismiss()
        }
    }

    interface OnYearsCalendarClickListener{
        fun onConfirm(years: Int, month: Int)
    }


    /**
     * Left empty: nothing extra happens when the dialog is dismissed or cancelled.
     */
    override fun onDismiss(dialog: JMBaseDialogFragment?) {
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {
    }
}
