/*
 * Callbacks that the health screen's host supplies. They cover the add and video-play clicks, a
 * recreate flag, and the user's id, avatar, name, sex, weight and age. They also give the unit
 * settings and the current device, which may be null.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.DeviceListBean

/**
 * Length and temperature units come back as Int codes, while the weight unit comes back as a
 * String.
 */
interface OnHealthListener {
    /**
     * 点击添加
     */
    fun clickAddRang()

    /**
     * 点击视频播放
     */
    fun clickVideoPlay()

    /**
     * 是否重新加载
     */
    fun isRecreate(): Boolean

    /**
     * 用户id
     */
    fun getUserId_2(): String?

    /**
     * 用户头像
     */
    fun getUserAvatar(): String

    /**
     * 用户名称
     */
    fun getUserName(): String?

    /**
     * 是否女性
     */
    fun isWomen(): Boolean

    /**
     * 用户重量
     */
    fun getWeight(): Double

    /**
     * 用户重量单位
     */
    fun getWeightUnit(): String

    /**
     * 长度单位
     */
    fun getLengthUnit(): Int

    /**
     * 温度单位
     */
    fun getTempUnit(): Int

    /**
     * 获取设备类
     */
    fun getDeviceBean(): DeviceListBean?

    /**
     * 用户年龄
     */
    fun getAge(): Int
}
