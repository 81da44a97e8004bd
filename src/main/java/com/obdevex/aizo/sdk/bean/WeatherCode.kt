package com.obdevex.aizo.sdk.bean

/**
 * Values are unique but not contiguous, and are not declared in numeric order. For example,
 * DRIZZLE 121 follows LIGHT_RAIN 122, and HAIL 164 precedes SNOW_SHOWERS 162. Check for duplicates
 * by value, not by position.
 */
object WeatherCode {//100~199  天气 200~299 月相
    /**
     * 晴
     */
    const val SUNNY = 101
    /**
     * 多云
     */
    const val CLOUDY = 103
    /**
     * 阴
     */
    const val OVERCAST = 105

    /**
     * Night codes are the day codes plus 10: 111 = SUNNY 101 + 10.
     */
    const val CLEAR_NIGHT = 111
    /**
     * 113 = CLOUDY 103 + 10. No night code exists for OVERCAST 105.
     */
    const val CLOUDY_NIGHT = 113
    /**
     * 雨
     */
    const val RAIN = 120
    /**
     * 小雨
     */
    const val LIGHT_RAIN = 122
    /**
     * 毛毛雨
     */
    const val DRIZZLE = 121
    /**
     * 中雨
     */
    const val MODERATE_RAIN = 124
    /**
     * 大雨
     */
    const val HEAVY_RAIN = 126
    /**
     * 雷雨
     */
    const val STORM = 128
    /**
     * 雷阵雨
     */
    const val SEVERE_STORM = 132
    /**
     * 阵雨
     */
    const val SHOWER = 134
    /**
     * 冻雨
     */
    const val FREEZING_RAIN = 140
    /**
     * 雷声大雨点小  自定义  没有
     */
    const val THUNDERSTORM = 138
    /**
     * 雪
     */
    const val SNOW = 150
    /**
     * 小雪
     */
    const val LIGHT_SNOW = 151
    /**
     *中雪
     */
    const val MODERATE_SNOW = 153
    /**
     * 大雪
     */
    const val HEAVY_SNOW = 155
    /**
     * 雪暴
     */
    const val SNOWSTORM = 157
    /**
     * 雨夹雪
     */
    const val SLEET = 159
    /**
     * 雪夹雨
     */
    const val RAIN_AND_SNOW = 160
    /**
     * 冰雹
     */
    const val HAIL = 164
    /**
     * 阵雪
     */
    const val SNOW_SHOWERS = 162
    /**
     * 冰粒
     */
    const val ICE_PELLETS = 163
    /**
     *  雾
     */
    const val FOG = 170
    /**
     * 薄雾
     */
    const val MIST = 171
    /**
     * 浓雾
     */
    const val HEAVY_FOG = 172
    /**
     * 大雾
     */
    const val DENSE_FOG = 173
    /**
     * 强浓雾
     */
    const val HEAVY_DENSE_FOG = 174
    /**
     * 特强浓雾
     */
    const val EXTRA_HEAVY_DENSE_FOG = 175
    /**
     * 雾霾
     */
    const val HAZE = 176
    /**
     * 中度雾霾
     */
    const val MODERATE_HAZE = 178
    /**
     * 重度雾霾
     */
    const val SEVERE_HAZE = 179
    /**
     * 严重雾霾
     */
    const val HAZARDOUS_HAZE = 180
    /**
     * 浮尘
     */
    const val DUST = 181
    /**
     * 扬沙
     */
    const val SAND = 182
    /**
     * 沙尘暴
     */
    const val DUSTSTORM = 183
    /**
     * 沙暴
     */
    const val SANDSTORM = 184


    /**
     * The top code of the weather range, 199, sits just below the moon-phase codes that start at
     * 201, so it never collides with a phase.
     */
    const val UNKNOW = 199
    /**
     * 新月
     */
    const val NEW_MOON = 201
    /**
     * 峨眉月 弦月
     */
    const val MOTH_BROWED_MOON = 202
    /**
     * 半月
     */
    const val SINE_MOON = 203
    /**
     * 上凸月
     */
    const val WAXING_CONVEX_MOON = 204
    /**
     * 满月
     */
    const val FULL_MOON = 205
    /**
     * 下凸月
     */
    const val LOSS_CONVEX_MOON = 206
    /**
     * 下弦月
     */
    const val LOWER_WANING_MOON = 207
    /**
     * 残月
     */
    const val WANING_MOON = 208

}
