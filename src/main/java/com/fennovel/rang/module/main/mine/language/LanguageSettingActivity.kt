/*
 * Shows a pull-to-refresh list of languages and applies the one the user picks across the app. It
 * then refetches the region list and closes with RESULT_OK. The initial load and each refresh ask
 * the view model for the language dictionary, and the list observer fills the adapter or shows an
 * empty view. A selection stores the dictValue, changes the language, sets the result and requests
 * regions. The region observer saves the first returned region and finishes, and a region failure
 * also finishes, so the screen closes in both cases.
 */
package com.fennovel.rang.module.main.mine.language

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityLanguageSettingBinding
import com.fennovel.rang.module.adapter.LanguageAdapter
import com.fennovel.rang.module.adapter.deraction.LinearLayoutDecoration
import com.fennovel.rang.network.response.LangDictBean
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Locale

class LanguageSettingActivity : JMBaseActivity<LanguageSettingModel, ActivityLanguageSettingBinding>() {

  companion object {
    fun startActivity(launcher: ActivityResultLauncher<Intent>) {
      JMActivityUtils.startActivityForResult(LanguageSettingActivity::class.java, launcher)
    }
  }

  private var adapter = LanguageAdapter()

  override fun initTitleBar(titleBar: JMTitleBar?) {
    titleBar?.setTitleText(getString(R.string.language_setting))
    titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
  }

  override fun initView(savedInstanceState: Bundle?) {
    // The current language is preselected before any list data arrives, so the right row is marked
    // once the list is set.
    adapter.setSelect(GlobalManager.getInstance().language)
    mDataBinding?.rcvLanguageList?.apply {
      layoutManager = LinearLayoutManager(this@LanguageSettingActivity)
      adapter = this@LanguageSettingActivity.adapter
      addItemDecoration(
        LinearLayoutDecoration(
          this@LanguageSettingActivity,
          15,
          mBottom = 1,
          mColor = R.color.hex_e6e6e6
        ).apply {
          setLast(false)
        }
      )
    }
  }

  override fun setListener() {
    mDataBinding?.refreshLanguageList?.setOnRefreshListener {
      // A pull-to-refresh reload runs with showLoading false. The refresh header is closed by
      // handlerRefreshLayout when the list observer fires.
      getList(false)
    }
    adapter.onLanguageSelectListener = object : LanguageAdapter.OnLanguageSelectListener {
      override fun onSelected(position: Int, item: LangDictBean) {
        //保存国家变化
        GlobalManager.getInstance().dictValue = item.dictValue

        // Position 0 takes a separate path that passes an empty language code instead of one taken
        // from a locale.
        if (position != 0) {
          // This searches the configured locales for one whose country matches dictKey, ignoring
          // case. For example, dictKey "TW" matches zh_TW and yields language "zh". If nothing
          // matches, dictKey is used directly, so "fr" becomes Locale("fr").
          val locale = resources.configuration.getLocales().let { list ->
            var locale: Locale? = null
            for (i in 0 until list.size()) {
              if (list[i].country.equals(item.dictKey, true)) {
                locale = list[i]
                break
              }
            }
            locale
          } ?: Locale(item.dictKey.toString())

          MultiLanguageUtils.changeLanguage(
            this@LanguageSettingActivity, locale.language.lowercase(
              Locale.ROOT
            )
          )
        } else {
          MultiLanguageUtils.changeLanguage(this@LanguageSettingActivity, "")
        }
        // The result is set before the region request, so the caller receives RESULT_OK whether
        // that request succeeds or fails, because both paths call finish().
        setResult(RESULT_OK)
        mJMViewModel?.requestRegionList(
          this@LanguageSettingActivity,
          countryCode = GlobalManager.getInstance().region?.countryCode
        )
      }
    }
    mJMViewModel?.onLanguageListChange?.observe(this) {
      // Both the null and empty cases show the empty layout, and both branches close any active
      // refresh.
      if (it.isNullOrEmpty()) {
        adapter.setList(null)
        adapter.setEmptyView(R.layout.layout_empty)
        handlerRefreshLayout()
      } else {
        // The empty view is removed before the new list is set, so it does not stay alongside the
        // loaded rows.
        if (adapter.hasEmptyView()) {
          adapter.removeEmptyView()
        }
        adapter.setList(it)
        handlerRefreshLayout()
      }
    }
    //region切换
    mJMViewModel?.onRegionDataChange?.observe(this) {
      // Only the first element of the returned list is used. A null or empty list leaves the
      // stored region unchanged, but the screen still finishes.
      val region = it?.let {
        if (!it.list.isNullOrEmpty()) {
          it.list!![0]
        } else {
          null
        }
      }
      region?.let {
        GlobalManager.getInstance().region = it
      }
      finish()
    }

    mJMViewModel?.onRegionDataFailure?.observe(this) {
      // The language change has already been applied by this point, so a region failure only skips
      // updating the region.
      finish()
    }
  }

  private fun handlerRefreshLayout() {
    mDataBinding?.let {
      // finishRefresh runs only during an active pull-to-refresh, so the initial load leaves the
      // header alone.
      if (it.refreshLanguageList.isRefreshing) {
        it.refreshLanguageList.finishRefresh()
      }
    }
  }

  override fun processLogic(savedInstanceState: Bundle?) {
    getList()
  }

  private fun getList(showLoading: Boolean = true) {
    mJMViewModel?.requestLanguageDictionary(this, showLoading)
  }

  override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()


  override fun getRootLayoutResID(): Int = R.layout.activity_language_setting
}
