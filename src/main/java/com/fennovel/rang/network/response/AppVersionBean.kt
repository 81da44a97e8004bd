/*
 * Holds an app version record with a description and download link, and compares its dotted
 * version string with a caller's. Both strings become lists of integers, which are compared
 * segment by segment and then by length; 1 means this version is greater, -1 smaller, and 0 equal
 * or unknown.
 */
package com.fennovel.rang.network.response

data class AppVersionBean(var description: String?, var downloadUrl: String?, var version: String?) {

    //比较自定义的版本号大小
    fun compareVersion(currentVersion: String): Int {
        // A null version skips the whole comparison and yields 0.
        this.version?.apply {
            val vs = mutableListOf<Int>()
            // Segments that are not whole numbers are dropped, so "1.x.3" becomes [1, 3].
            this.split(".").forEach {
                it.toIntOrNull()?.let { it2 ->
                    vs.add(it2)
                }
            }
            val cs = mutableListOf<Int>()
            currentVersion.split(".").forEach {
                it.toIntOrNull()?.let { it2 ->
                    cs.add(it2)
                }
            }
            // The first differing segment decides, e.g. "1.2.3"
            // against "1.3.0" gives -1; if all shared segments match, the longer version is newer.
            for (i in 0 until minOf(vs.size, cs.size)) {
                val v = vs[i]
                val c = cs[i]
                if (v < c) {
                    return -1
                } else if (v > c) {
                    return 1
                }
            }
            // "1.2" against "1.2.0" gives [1, 2] and [1, 2, 0], so it returns -1.
            if (vs.size < cs.size) {
                return -1
            } else if (vs.size > cs.size) {
                return 1
            }
        }
        return 0
    }
}
