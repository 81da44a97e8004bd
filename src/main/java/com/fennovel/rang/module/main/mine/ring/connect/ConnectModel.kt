/*
 * Adds the server bind step to the Bluetooth model that ConnectActivity uses. requestBind sends a
 * BIND RingOperateBody with the ring's name and MAC. It reports the result on onBindStatusChange:
 * 0 on success, or the server error code after a toast of its message.
 */
package com.fennovel.rang.module.main.mine.ring.connect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothModel
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.RingOperateBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ConnectModel : BluetoothModel() {

    override fun initView(context: FragmentActivity) {

    }

    val onBindStatusChange = MutableLiveData<Int>()

    fun  requestBind(activity: JMBaseRxActivity,name: String?,mac: String?) {
            val body = RingOperateBody(bindMac = mac,name = name,type = "BIND");
            // The request runs on the io scheduler and delivers on the main thread, and
            // bindToLifecycle ties it to the activity. If getReq() returns null, nothing is sent
            // and nothing is posted.
            ApiManager.getReq()
                ?.updateRingOperate(body)
                ?.subscribeOn(Schedulers.io())
                ?.compose(activity.bindToLifecycle())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : AppRemoteSubscriber<String>() {
                    override fun onNext(string: String) {
                        super.onNext(string)
                        onBindStatusChange.postValue(0)
                    }

                    override fun onAppErrorCode(code: Int, msg: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                        onBindStatusChange.postValue(code)
                    }
                })

    }
}
