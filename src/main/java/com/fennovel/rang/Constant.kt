/*
 * App-wide fixed values: the server base address, the type tags used to ask for H5 web pages, and
 * the user agreement, privacy policy and share page addresses, each in a Chinese and an overseas
 * form.
 */
package com.fennovel.rang

/**
 * 全局变量
 */
object Constant {
    /**
     * BaseUrl
     */
    // 正式
    const val BASE_URL_LIVE = "https://careapi.example"
    /**
     * A var, not a const, so it can be reassigned while the app runs; every reader gets whatever
     * value was set last, starting from the live address.
     */
    var BASE_URL = BASE_URL_LIVE

    /**
     * Nothing implements this interface; it only groups the page type strings under one name
     * through its companion object.
     */
    interface H5DateType {
        companion object {
            //用户协议
            const val H5_TYPE_USER_DOC = "USER_DOC"
            //隐私政策
            const val H5_TYPE_PRIVACY_DOC = "PRIVACY_DOC"
            //分享
            const val H5_TYPE_COMMON = "COMMON"
            //产品介绍
            const val H5_TYPE_PRODUCT_INTRODUCE = "PRODUCT_INTRODUCE"
            //产品简介视频
            const val H5_TYPE_INTRODUCE_VIDEO = "INTRODUCE_VIDEO"
        }
    }

    /**
     * 用户协议(中文)
     */
    const val WEB_USER_AGREEMENT_CHINESE = "https://opm.docs.example/#/privacy?id=50&edition=1"

    /**
     * 隐私政策(中文)
     */
    const val WEB_PRIVACY_POLICY_CHINESE = "https://opm.docs.example/#/privacy?id=51&edition=1"

    /**
     * 用户协议(海外)
     */
    const val WEB_USER_AGREEMENT_OTHER = "https://oss.storage.example/STORE-WEB/Care_App/Care%20App_agreement_en.html"

    /**
     * 隐私政策(海外)
     */
    const val WEB_PRIVACY_POLICY_OTHER = "https://oss.storage.example/STORE-WEB/Care_App/Care%20App_privacy_en.html"

    /**
     * 分享(中文)
     */
    const val WEB_SHARE_CHINESE ="https://opm.docs.example/#/privacy?id=72&edition=1"

    /**
     * 分享(海外)
     */
    const val WEB_SHARE_OTHER ="https://opm.docs.example/#/privacy?id=73&edition=1"
}
