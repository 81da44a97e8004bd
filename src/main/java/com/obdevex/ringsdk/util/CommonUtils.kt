/*
 * Extracts a file extension from a download URL.
 */
package com.obdevex.ringsdk.util

object CommonUtils {

    fun getDownloadFileExt(url: String): String {

        var ext = ""

        try {

            var path = url;

            // Drops the query string so dots inside parameters are ignored.
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }

            if (path.contains("/")) {
                path = path.substring(path.lastIndexOf("/") + 1);
            }

            // Takes the text after the last dot, so 'a/b.tar.gz?x=1' gives 'gz'; with no dot the
            // result stays empty.
            if (path.contains(".")) {
                ext = path.substring(path.lastIndexOf(".") + 1);

            }

        } catch (ex: Exception) {
        }

        return ext

    }


}
