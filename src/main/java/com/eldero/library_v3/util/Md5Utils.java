/*
 * Computes MD5 hex digests of a string's UTF-8 bytes or of a file's contents. md5 returns
 * uppercase hex or "" on any failure, while md5File returns lowercase hex or null, so callers
 * comparing the two must match case.
 */
package com.eldero.library_v3.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String tag = "MD5Utils";

    private Md5Utils() {
    }

    public static String md5(String key) {
        String cacheKey = "";
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes("UTF-8"));
            byte[] digestBytes = mDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digestBytes) {
                // "%02X" pads to two digits and maps a negative byte such as -1 to "FF", so the
                // result is always 32 characters.
                stringBuilder.append(String.format("%02X", b));
            }
            cacheKey = stringBuilder.toString().toUpperCase();
        } catch (Exception e) {
            LogUtils.debug(tag, e);
            e.printStackTrace();
            cacheKey = "";
        }
        return cacheKey;
    }

    public static String md5File(File file) {
        String md5sign = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            DigestInputStream dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[4096];
            // DigestInputStream updates the digest with every byte read, so the loop only needs to
            // drain the stream in 4096-byte chunks until read returns -1.
            while (dis.read(buffer) > -1) {
                ;
            }
            md = dis.getMessageDigest();
            dis.close();
            byte[] digestBytes = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digestBytes) {
                stringBuilder.append(String.format("%02X", b));
            }
            md5sign = stringBuilder.toString().toLowerCase();
        } catch (Exception e) {
            LogUtils.debug(tag, e);
            e.printStackTrace();
            md5sign = null;
        }
        return md5sign;
    }
}
