package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.FileIOUtils;

public class JMFileIOUtils {

    /**
     * Writes (or appends) the text, creating the file and its directories when missing.
     */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        return FileIOUtils.writeFileFromString(filePath, content, append);
    }
}
