package com.fennovel.jmchart.bean

/**
 * RxBus event: local ring data changed and is to be uploaded.
 */
class UploadRingDateBean
