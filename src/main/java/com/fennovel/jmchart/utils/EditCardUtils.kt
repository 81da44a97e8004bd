package com.fennovel.jmchart.utils

import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.card.EditCardBean
import com.fennovel.smartframe.utils.JMUtils
import com.orhanobut.hawk.Hawk

/**
 * The health home cards (order and visibility), stored per user; set userId before use.
 */
class EditCardUtils private constructor() {

    var userId: String? = ""

    var editCardList: MutableList<EditCardBean>?
        get() = Hawk.get<MutableList<EditCardBean>?>("${userId}_$EDIT_CARD_LIST")
        set(value) {
            Hawk.put("${userId}_$EDIT_CARD_LIST", value)
        }

    /**
     * Cards saved by an earlier run keep their order and visibility; their titles are taken again
     * from the current language.
     */
    fun initEditCard() {
        val list = editCardList ?: return
        list.forEach { it.title = JMUtils.getApp().getString(TITLES[it.editCarId]) }
        editCardList = list
    }

    companion object {
        private const val EDIT_CARD_LIST = "edit_card_list"
        private val TITLES = intArrayOf(
            R.string.sleep_text, R.string.heart_rate, R.string.step_counting,
            R.string.blood_oxygen, R.string.temperature, R.string.menstrual_cycles_title
        )
        private val editCardUtils: EditCardUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EditCardUtils() }

        @JvmStatic
        fun getInstance(): EditCardUtils = editCardUtils
    }
}
