/*
 * Static pass-throughs to utilcode FileUtils for listing a directory, checking existence, reading
 * the modification time and length, and deleting a path. Each method returns the library's result
 * unchanged, so null, missing-path and failure results are whatever FileUtils gives.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

public class JMFileUtils {

    public static List<File> listFilesInDir(String dirPath) {
        return FileUtils.listFilesInDir(dirPath);
    }

    public static long getFileLastModified(File file) {
        return FileUtils.getFileLastModified(file);
    }

    public static boolean isFileExists(File file) {
        return FileUtils.isFileExists(file);
    }

    public static boolean isFileExists(String filePath) {
        return FileUtils.isFileExists(filePath);
    }

    public static boolean delete(String filePath) {
        return FileUtils.delete(filePath);
    }

    public static long getLength(String filePath) {
        return FileUtils.getLength(filePath);
    }
}
