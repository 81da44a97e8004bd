package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class JMEncryptUtils {

    /**
     * DES-encrypts data and returns it as a hex string.
     */
    public static String encryptDES2HexString(byte[] data, byte[] key, String transformation, byte[] iv) {
        return EncryptUtils.encryptDES2HexString(data, key, transformation, iv);
    }
}
