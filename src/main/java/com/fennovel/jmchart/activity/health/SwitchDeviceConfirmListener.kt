/*
 * On confirming the tips dialog, sets the switchDevice preference flag and then posts
 * SwitchFunctionBean(0) on the RxBus. The flag is set before the event is sent.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMRxBus

internal class SwitchDeviceConfirmListener : TipsDialog.OnDialogClickListener {
    override fun onConfirm(dialog: JMBaseDialogFragment) {
        SpUtils.instance.switchDevice = true
        JMRxBus.send(SwitchFunctionBean(0))
    }
}
