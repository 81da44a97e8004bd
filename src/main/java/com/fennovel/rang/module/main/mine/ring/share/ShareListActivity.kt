/*
 * Shows which users a device is shared with and lets the user cancel one of those shares. The
 * device name and mac come in through the launch bundle, and every onResume asks ShareListModel
 * for the share list, which the adapter shows when onShareList emits. Tapping an item's cancel
 * view saves the row position in index and opens a confirmation dialog. Confirming calls shareRing
 * with status 0, and when isSuccess later emits, the saved row is removed from the adapter and
 * index goes back to -1.
 */
package com.fennovel.rang.module.main.mine.ring.share

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityShareListBinding
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.network.response.ShareListBean
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * <p> 分享列表</p>
 */
class ShareListActivity : JMBaseActivity<ShareListModel, ActivityShareListBinding>() {

    companion object {

        /**
         * Bundle keys written by startActivity and read back in initView, so both sides must use
         * these same constants.
         */
        private const val BUNDLE_DEVICE_NAME = "device_name"
        private const val BUNDLE_DEVICE_MAC = "device_mac"

        fun startActivity(deviceName: String?, deviceMac: String?) {
            val bundle = Bundle().apply {
                putString(BUNDLE_DEVICE_NAME, deviceName)
                putString(BUNDLE_DEVICE_MAC, deviceMac)
            }
            JMActivityUtils.startActivity(bundle, ShareListActivity::class.java)
        }
    }
    /**
     * Stays null until initView runs, and every later call goes through safe calls, so anything
     * called before initView does nothing.
     */
    private var shareListAdapter: ShareListAdapter? = null
    private var deviceName = ""
    private var deviceMac = ""
    /**
     * Position of the row whose cancel request is pending, where -1 means none; the child click
     * listener sets it and the isSuccess observer uses it and resets it.
     */
    private var index = -1

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_share_list
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.device_share))
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // An extra that is missing is still turned into a String here, so the non-null fields
        // always get a value.
        deviceName = intent.extras?.getString(BUNDLE_DEVICE_NAME).toString()
        deviceMac = intent.extras?.getString(BUNDLE_DEVICE_MAC).toString()
        mDataBinding?.recyclerList?.layoutManager = LinearLayoutManager(this)
        shareListAdapter = ShareListAdapter()
        mDataBinding?.recyclerList?.adapter = shareListAdapter
        // Registers tvCancelShare so its taps reach the child click listener added in setListener;
        // without this, that listener never fires for the view.
        shareListAdapter?.addChildClickViewIds(R.id.tvCancelShare)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Only observers are set up here; the data itself is loaded in onResume.
        initLiveData()

    }

    override fun setListener() {
        mDataBinding?.tvGoShare.setOnClick {
            AddShareActivity.startActivity(deviceName, deviceMac)
        }
        // The position is saved before the dialog opens, because the row is removed only after the
        // request succeeds; tapping the third row, for example, sets index to 2.
        shareListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            index = position
            showUnbindShareDialog(shareListAdapter?.data?.get(position))
        }
    }

    private fun showUnbindShareDialog(shareListBean: ShareListBean?) {
        GeneralDialog(
            activity = this,
            titleText = getString(R.string.cancel_share),
            contentText = getString(R.string.cancel_share_content),
            confirmColor = ContextCompat.getColorStateList(this, R.color.hex_0b4650),
        ).apply {
            setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
                override fun onCancel(fragment: JMBaseDialogFragment) {
                    fragment.dismiss()
                }

                override fun onConfirm(fragment: JMBaseDialogFragment) {
                    // Sends status 0 with the row's shareMac and userId; the row is not removed
                    // here but in the isSuccess observer.
                    mJMViewModel?.shareRing(
                        this@ShareListActivity,
                        status = 0,
                        mac = shareListBean?.shareMac.toString(),
                        userId = shareListBean?.userId.toString()
                    )
                    fragment.dismiss()
                }
            })
            show()
        }

    }

    private fun initLiveData() {
        mJMViewModel?.onShareList?.observe(this) {
            shareListAdapter?.setList(it)
        }
        mJMViewModel?.isSuccess?.observe(this) {
            // With index at -1 a success emission changes nothing; with index 2, the third item is
            // removed, the whole list is redrawn and index returns to -1.
            if (index >= 0) {
                shareListAdapter?.data?.removeAt(index)
                shareListAdapter?.notifyDataSetChanged()
                index = -1
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is loaded again after coming back from
        // AddShareActivity.
        mJMViewModel?.shareDevicList(this, deviceMac)
    }
}
