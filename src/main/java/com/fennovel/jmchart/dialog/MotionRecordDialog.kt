/*
 * Lists sport records in a bottom-anchored dialog. The header shows the current year, and
 * sportList is grouped by calendar day into MovementRecordBeam entries. These entries feed
 * MoreMovementRecordAdapter inside a vertical RecyclerView. The close icon dismisses the dialog.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.movement.record.MoreMovementRecordAdapter
import com.fennovel.jmchart.bean.MovementRecordBeam
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import java.util.Calendar

class MotionRecordDialog(
    activity: FragmentActivity? = null,
    val sportType: Int = 0,
    val sportList: List<SportBean> = emptyList(),
) : JMBaseDialogFragment(activity) {


    /**
     * initView appends the day groups to this list before handing it to the adapter.
     */
    var movementRecordList: MutableList<MovementRecordBeam> = mutableListOf()

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }


    override fun bindLayout(): Int {
        return R.layout.dialog_movement_record
    }

    override fun initView(dialog: JMBaseDialogFragment?, contentView: View?) {

        contentView?.findViewById<AppCompatImageView>(R.id.ivRecordClose)?.setOnClickListener {
            dismiss()
        }
        // A single Calendar serves the year header and also acts as scratch space in the grouping
        // lambda, so the year is read before the lambda overwrites its time.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)

        contentView?.findViewById<AppCompatTextView>(R.id.tvRecordYears)
            ?.setText("${year}" + getString(R.string.uxkit_year))

        val recyclerView = contentView?.findViewById<RecyclerView>(R.id.recyclerRecord)?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
        }
        val adapter = MoreMovementRecordAdapter()
        recyclerView?.adapter = adapter

        // Group the records by the day they belong to
        val groupedMap = sportList.groupBy { sportBean ->
            calendar.timeInMillis = sportBean.sportId
            "${
                calendar.get(Calendar.YEAR)
            }-${(calendar.get(Calendar.MONTH) + 1)}-${
                calendar.get(Calendar.DAY_OF_MONTH)
            }"
        }

        // groupBy keeps the days in the order each one first appears in sportList, and each day's
        // records keep their input order.
        for ((dateKey, movements) in groupedMap) {
            movementRecordList.add(
                MovementRecordBeam(
                    dateKey,
                    movements
                )
            )
        }
        adapter.setList(movementRecordList)
    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.BOTTOM)
    }


    override fun onCancel(dialog: JMBaseDialogFragment?) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {

    }


}
