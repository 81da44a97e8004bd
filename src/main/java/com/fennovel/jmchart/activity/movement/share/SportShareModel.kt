/*
 * View model with two mutable LiveData Int holders, named for capture-view click and ready events.
 */
package com.fennovel.jmchart.activity.movement.share

import androidx.lifecycle.MutableLiveData
import com.fennovel.smartframe.base.JMViewModel

/**
 * @Description 运动分享ModelView
 */
class SportShareModel : JMViewModel() {
    val onCaptureViewClickListener = MutableLiveData<Int>()

    val onCaptureViewReadyListener = MutableLiveData<Int>()
}
