/*
 * Presents a single-column scrolling picker over a list of T. It writes the chosen entry into an
 * optional TextView and reports it to a listener. setWheelData01 must be called before the
 * selection setters, because they and currentItem0 read the local copy of the list stored there.
 * The second and third columns of the base picker get no data, and the selected index lives in the
 * inherited currentItem01.
 */
package com.fennovel.jmchart.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.R
import com.fennovel.jmuxkit.dialog.JMBaseChooseDialog
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

/**
 * 单列滚轮选择
 */
class WheelChooseDialog<T>(context: FragmentActivity? = null,
                           var listener: OnWheelChooseListener<T>? = null) :
    JMBaseChooseDialog<T, String, String, String, String>(context) {
    private var tv: TextView? = null
    /**
     * Mirrors the data passed to setWheelData01 so that an index can be mapped back to its
     * element.
     */
    private var list: List<T>? = null
    var unit: String? = null

    fun setTv(tv: TextView?): WheelChooseDialog<T> {
        this.tv = tv
        return this
    }

    /**
     * If item is not in the list, indexOf yields -1 and that value is stored as the index.
     */
    fun setCurrentItem0(item: T) {
        list?.let { currentItem01 = it.indexOf(item) }
    }

    fun setCurrentItem01(position: Int) {
        currentItem01 = position
    }

    fun getCurrentItem01(): Int {
        return currentItem01
    }

    fun setCurrentItem0(key: String?) {
        // Only String elements can match, and the loop does not stop at the first hit. With
        // duplicates the last match wins; with no match the index is left unchanged.
        list?.forEachIndexed { index, t ->
            if (t is String && t.toString() == key) {
                currentItem01 = index
            }
        }
    }

    val currentItem0: T?
        get() = list?.get(currentItem01)

    override fun setWheelData01(wheelData01: List<T>?) {
        this.list = wheelData01
        super.setWheelData01(wheelData01)
    }

    override fun getWheelData02(position01: Int, list: List<T>): List<String>? {
        return null
    }

    override fun getWheelData03(position02: Int, list: List<String>): List<String>? {
        return null
    }

    override fun initView(dialog: JMBaseDialogFragment?, contentView: View?) {
        super.initView(dialog, contentView)

        // Without an attached activity, the custom button and title colours are skipped.
        val color = activity ?: return
        mCancel?.setTextColor(ContextCompat.getColor(color, R.color.color_99A0A0))
        mConfirm?.setTextColor(ContextCompat.getColor(color, R.color.color_0B4650))
        mTitle?.setTextColor(ContextCompat.getColor(color, R.color.color_151515))
    }

    override fun confirmClick(currentItem01: Int, currentItem02: Int, currentItem03: Int) {
        val list = list
        if (list != null) {
            // The text shown in tv includes the unit suffix, while the listener below receives the
            // plain list element.
            val data01 = getAdapter01ItemStr(list, currentItem01)
            tv?.apply {
                text = data01
                tag = wheelView01Data
            }
            listener?.onWheelChoose(list[currentItem01])
        }

        // The dialog is dismissed even when no list was set, so confirming an empty picker just
        // closes it.
        dismiss()
    }

    override fun getAdapter01ItemStr(wheelData01: List<T>, index: Int): String {
        // String items get the unit appended, so "170" with unit "cm" gives "170cm". A null unit
        // adds nothing, and items that are not Strings render as an empty string.
        return if (wheelData01[index] is String) {
            "${wheelData01[index] as String}${unit ?: ""}"
        } else {
            ""
        }
    }

    override fun getAdapter02ItemStr(wheelData02: List<String>, index: Int): String {
        return wheelData02[index]
    }

    override fun getAdapter03ItemStr(wheelData03: List<String>, index: Int): String {
        return wheelData03[index]
    }

    interface OnWheelChooseListener<T> {
        fun onWheelChoose(bean: T?)
    }
}
