/*
 * Handles the dialog's confirm action. It first sets the stored switchDevice flag to true, then
 * broadcasts a SwitchFunctionBean built with 0 over JMRxBus to its subscribers. Only onConfirm is
 * overridden.
 */
package com.fennovel.jmchart.activity.sleep

import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMRxBus

class SleepFragmentReturnFailListener: TipsDialog.OnDialogClickListener {
    override fun onConfirm(dialog: JMBaseDialogFragment) {
        SpUtils.instance.switchDevice = true
        val bean = SwitchFunctionBean(0)
        JMRxBus.send(bean)

    }

}
