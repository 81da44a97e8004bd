package com.fennovel.jmchart.activity.card

/**
 * One card of the health home page; editCarId 0 sleep, 1 heart rate, 2 steps, 3 blood oxygen,
 * 4 temperature, 5 menstrual cycle. isShow false keeps the card saved but hidden.
 */
class EditCardBean(var title: String?, var isShow: Boolean, var editCarId: Int)
