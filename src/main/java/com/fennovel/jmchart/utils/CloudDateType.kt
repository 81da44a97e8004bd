/*
 * Groups string constants, reached through the companion object, that name the source type of data
 * kept in the cloud.
 */
package com.fennovel.jmchart.utils

interface CloudDateType {
    companion object {
        /**
         * 经期数据
         */
        public const val SOURCE_TYPE_USER_PERIOD = "USER_PERIOD"

        /**
         * 睡眠数据
         */
        public const val SOURCE_TYPE_CLOUD_SLEEP = "CLOUD_SLEEP"

        /**
         * 健康数据数据
         */
        public const val SOURCE_TYPE_CLOUD_HEALTH = "CLOUD_HEALTH"
    }
}
