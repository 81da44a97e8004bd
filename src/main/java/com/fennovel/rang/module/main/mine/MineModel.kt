/*
 * Fetches the signed-in user's profile and sends a ring unbind request to the server, and reports
 * each outcome through LiveData that a screen observes. Both requests run on the IO scheduler, are
 * tied to the given fragment's lifecycle, and deliver their results on the main thread. The
 * Bluetooth behaviour comes from BluetoothModel.
 */
package com.fennovel.rang.module.main.mine

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothModel
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.RingOperateBody
import com.fennovel.rang.network.response.UserBean
import com.fennovel.smartframe.base.JMBaseRxFragment
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineModel : BluetoothModel() {
  val onUserInfoChange = MutableLiveData<UserBean?>()
  /**
   * The pair holds an error code and a message. Code -1 with a null message means the request
   * succeeded but returned no user.
   */
  val onErrorState = MutableLiveData<Pair<Int, String?>>()
  /**
   * A value of 0 means the unbind succeeded. Any other value is the app error code from the
   * server.
   */
  val onBindStatusChange = MutableLiveData<Int>()

  fun requestUserInfo(fragment: JMBaseRxFragment) {
    // If getReq() returns null, no request is made and none of the LiveData fields fire.
    ApiManager.getReq()?.getUserInfo()
      ?.subscribeOn(Schedulers.io())
      ?.compose(fragment.bindToLifecycle())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe(object : AppRemoteSubscriber<UserBean>() {
        override fun onNext(data: UserBean?) {
          super.onNext(data)
          data?.let {
            // The user is cached globally before it is posted, so anything that reads
            // GlobalManager while handling the update already sees the new user.
            GlobalManager.getInstance().updateUser(it)
            onUserInfoChange.postValue(it)
          } ?: run {
            onErrorState.postValue(Pair(-1, null))
          }
        }

        override fun onAppErrorCode(appErrorCode: Int, appErrorMsg: String?) {
          JMToastUtils.showShort(appErrorCode.toErrorMsg())
          onErrorState.postValue(Pair(appErrorCode, appErrorMsg))
        }
      })
  }


  fun requestUnbind(fragment: JMBaseRxFragment, name: String?, macAddress: String?) {

    val body = RingOperateBody(macAddress, name, type = "UNBIND")
    ApiManager.getReq()?.updateRingOperate(body)
      ?.subscribeOn(Schedulers.io())
      ?.compose(fragment.bindToLifecycle())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(fragment.requireContext())) {
        override fun onNext(data: String?) {
          super.onNext(data)
          onBindStatusChange.postValue(0)
        }

        override fun onAppErrorCode(appErrorCode: Int, appErrorMsg: String?) {
          onBindStatusChange.postValue(appErrorCode)
          JMToastUtils.showShort(appErrorCode.toErrorMsg())
        }
      })
  }

  override fun getTag(): String {
    return "MineModel"
  }
}
