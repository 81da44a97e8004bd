// Stand-in for the JieLi watch SDK (not the real library): local path to the watch's FAT path.
package com.jieli.jl_fatfs.utils;

import java.io.File;
import java.util.Locale;

public final class FatUtil {
    private FatUtil() {
    }

    /** "/any/dir/watch1" -> "/WATCH1". */
    public static String getFatFilePath(String path) {
        return "/" + new File(path).getName().toUpperCase(Locale.ROOT);
    }
}
