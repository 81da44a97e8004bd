/*
 * Shows a searchable, paged list of regions and returns the one the user picks to the caller. Text
 * changes, pull-to-refresh and load-more all funnel into getRegionList, which asks
 * ChangeRegionModel for a page using the shared mCountry filter and mPageNo counter. Results come
 * back through the model's LiveData, where the page counter decides whether the list is replaced
 * or appended. Choosing an item stores it in GlobalManager and finishes with RESULT_OK for the
 * ActivityResultLauncher passed to startActivity.
 */
package com.fennovel.rang.module.login.region

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityChangeRegionBinding
import com.fennovel.rang.expand.getLocalCountry
import com.fennovel.rang.module.adapter.RegionItemAdapter
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMUtils
import com.fennovel.smartframe.widget.JMTitleBar

class ChangeRegionActivity : JMBaseActivity<ChangeRegionModel, ActivityChangeRegionBinding>() {
    /**
     * Current search text, sent as the country filter; null until the user types.
     */
    private var mCountry: String? = null
    private var mTextWatcher: TextWatcher? = null
    private var adapter = RegionItemAdapter()
    /**
     * Page counter starting at 1; reset to 1 on a new search or refresh, incremented on load-more
     * and rolled back when that page comes back empty.
     */
    private var mPageNo = 1
    private var mPageSize = 100
    companion object {
        fun startActivity(launcher: ActivityResultLauncher<Intent>){
            JMActivityUtils.startActivityForResult(ChangeRegionActivity::class.java,launcher)
        }
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_change_region
    /**
     * The first load shows the loading dialog; later loads pass false and rely on the refresh
     * layout's own indicator.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        getRegionList()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.region))
    }

    override fun initView(savedInstanceState: Bundle?) {

        val region = GlobalManager.getInstance().region
        // Preselects the stored region's code, otherwise the device locale's country, and falls
        // back to CN when the result is blank.
        val country = region?.countryCode ?: JMUtils.getApp().getLocalCountry()
        adapter.setSelect(if (country.isNullOrBlank()) "CN" else country)
        mDataBinding?.rcvRegionList?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.rcvRegionList?.adapter = adapter
    }

    override fun setListener() {
        mTextWatcher = mDataBinding?.edtRegionSearch?.let { editText ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit restarts paging from the first page with the trimmed text, so
                    // every keystroke sends its own request.
                    mCountry = s.toString().trim()
                    mPageNo = 1
                    getRegionList(false)
                }

            }
            editText.addTextChangedListener(watcher)
            watcher
        }
        mDataBinding?.refreshRegionList?.setOnRefreshListener {
            mPageNo = 1
            getRegionList(false)
        }
        mDataBinding?.refreshRegionList?.setOnLoadMoreListener {
            // The counter advances before the request; the observer undoes this if the page is
            // empty.
            mPageNo ++
            getRegionList(false)
        }
        adapter.setOnRegionChooseListener(object : RegionItemAdapter.OnRegionChooseListener {
            override fun onChoose(item: RegionBean) {
                GlobalManager.getInstance().region = item
                setResult(Activity.RESULT_OK)
                finish()
            }

        })
        mjmViewModel?.onRegionDataChange?.observe(this){
            // Error responses post a null page, so they take the same path as an empty page.
            val regionBeans = it.second?.list
            // Page 1 replaces the whole list and shows the empty view when nothing matched; later
            // pages append. Example: with a page size of 100, a second page of 40 items is
            // appended and load-more stays on; the next load-more moves to page 3, gets an empty
            // page, steps mPageNo back to 2 and turns load-more off.
            if (mPageNo == 1) {
                if (regionBeans == null || regionBeans.isEmpty()) {
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty)
                    handlerRefreshLayout(false)
                } else {
                    if (adapter.hasEmptyView()) {
                        adapter.removeEmptyView()
                    }
                    adapter.setList(regionBeans)
                    handlerRefreshLayout(true)

                }
            } else {
                if (regionBeans == null || regionBeans.isEmpty()) {
                    handlerRefreshLayout(false)
                    mPageNo --
                } else {
                    adapter.addData(regionBeans)
                    handlerRefreshLayout(true)
                }
            }
        }
    }

    /**
     * Stops whichever indicator is running, then enables load-more only when the last response had
     * items.
     */
    private fun handlerRefreshLayout(enableNextPage: Boolean) {
        mDataBinding?.apply {
            if (refreshRegionList.isRefreshing) {
                refreshRegionList.finishRefresh()
            } else if (refreshRegionList.isLoading) {
                refreshRegionList.finishLoadMore()
            }
            refreshRegionList.setEnableLoadMore(enableNextPage)
        }
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    private fun getRegionList(isShowLoading: Boolean = true) {
        mjmViewModel?.requestRegionList(this,mCountry,mPageNo,mPageSize,isShowLoading)
    }
}
