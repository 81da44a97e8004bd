package com.obdevex.aizo.bean

/**
 * 0 is the unknown type; known formats use codes 1 to 7.
 */
object ImageType {
        /* 未知 */
    var TYPE_UNKNOW: Int = 0
    /* JPEG */
    var TYPE_JPG = 1;
    /* PNG */
    var TYPE_PNG = 2;
    /* GIF */
    var TYPE_GIF = 3;
    /* TIFF */
    var TYPE_TIFF = 4;
    /* Windows Bitmap */
    var TYPE_BMP = 5;
    /* WebP */
    var TYPE_WEBP = 6;
    /* ICON*/
    var TYPE_ICO = 7;
}
