/*
 * Binds each device row: device name, MAC, battery percentage and icon level, and a tag for the
 * default device. Shared devices show a nickname and share label in place of the connection
 * status. A single position, set by connectIndex, carries the selection marker and, for a device
 * that is not shared, the stored connection state; every other device that is not shared reads as
 * not connected.
 */
package com.fennovel.jmchart.activity.care

import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.widget.ShadowDrawable
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder
import com.fennovel.smartframe.utils.JMSizeUtils

class DeviceAdapter : JMBaseAdapter<DeviceListBean, JMBaseViewHolder>(R.layout.item_device) {
    /**
     * Connection state shown only on the row at index; other rows that are not shared show not
     * connected.
     */
    private var connectState = false
    /**
     * Selected row position, -1 until connectIndex is called, so at first no row is marked or
     * shown as connected.
     */
    private var index = -1

    override fun convert(holder: JMBaseViewHolder?, item: DeviceListBean?) {
        holder?.getView<AppCompatTextView>(R.id.tvItemDeviceName).apply {
            val deviceName = item?.deviceName
            // Names longer than 7 characters are cut to 7 plus an ellipsis, e.g. a 10-character
            // name shows its first 7 characters followed by "...".
            if (deviceName?.length!! > 7) {
                this?.text = "${deviceName.toString().substring(0, 7)}..."
            } else {
                this?.text = deviceName
            }
        }
        holder?.getView<AppCompatTextView>(R.id.tvItemUserName).apply {
            // A null or blank nickname is set unchanged; otherwise the same 7-character cut
            // applies.
            if (item?.nickName.isNullOrBlank()) {
                this?.text = item?.nickName
            } else {
                if (item?.nickName?.length!! > 7) {
                    this?.text = "${item?.nickName.toString().substring(0, 7)}..."
                } else {
                    this?.text = item?.nickName
                }
            }
        }
        holder?.setText(
            R.id.tvItemDeviceNumber,
            context.getString(R.string.device_number, item?.mac)
        )
        holder?.setText(R.id.tvItemDeviceElectricity, "${item?.electricity}%")
        holder?.getView<CheckedTextView>(R.id.itemConnectStatus).apply {
            // Battery icon level follows the percentage, 0 when electricity is missing.
            holder?.getView<AppCompatImageView>(R.id.ivItemElectricity)?.setImageLevel(item?.electricity ?: 0)
            // Each visibility is set in both branches because rows are recycled and would
            // otherwise keep the previous item's state.
            if (item?.isDefaultStatus == true) {
                holder?.setGone(R.id.tvItemCurrent, false)

            } else {
                holder?.setGone(R.id.tvItemCurrent, true)
            }
            if (item?.isShare == true) {
                holder?.setGone(R.id.itemViewLine, true)
                holder?.setGone(R.id.tvItemUserName, false)
                holder?.setGone(R.id.tvTextShare, false)
                holder?.setGone(R.id.llConnectStatus, true)
            } else {
                holder?.setGone(R.id.tvItemUserName, true)
                holder?.setGone(R.id.tvTextShare, true)
                holder?.setGone(R.id.itemViewLine, false)
                holder?.setGone(R.id.llConnectStatus, false)
                if (holder != null && index == holder.layoutPosition) {
                    this?.isChecked = connectState
                    if (connectState) {
                        this?.text = context.getString(R.string.connect_yes)
                    } else {
                        this?.text = context.getString(R.string.connect_not)
                    }
                } else {
                    this?.isChecked = false
                    this?.text = context.getString(R.string.connect_not)
                }
            }
        }

        // The shadow background is rebuilt on every bind, with its sizes given in dp and converted
        // to pixels.
        ShadowDrawable.setShadowDrawable(
            holder?.getView<ConstraintLayout>(R.id.clItemDevice),
            ContextCompat.getColor(context, R.color.color_FAF9F5),
            JMSizeUtils.dp2px(15f),
            ContextCompat.getColor(context, R.color.color_shadow_33000000),
            JMSizeUtils.dp2px(4f),
            0, JMSizeUtils.dp2px(2f)
        )

        holder?.getView<View>(R.id.viewDeviceSelect)?.apply {
            visibility = if (index == holder.layoutPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Moves the selection and rebinds all rows so the old row clears; leaving out mConnectState
     * keeps the current state, e.g. connectIndex(3) marks row 3 with the existing connection flag.
     */
    fun connectIndex(mIndex: Int, mConnectState: Boolean = connectState) {
        index = mIndex
        connectState = mConnectState
        notifyDataSetChanged()
    }
}
