/*
 * Returns the lowercase, zero-padded hex MD5 of a string, or "" when MD5 cannot be obtained.
 */
package com.eldero.library_v3.util;

import java.security.MessageDigest;

public class Md5Helper {
    private static final String algorithm = "MD5";

    public static String md5Hex(String input) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            LogUtils.debug(algorithm, e);
            e.printStackTrace();
            return "";
        }

        char[] chars = input.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Keeps only the low 8 bits of each char, so ASCII text hashes as its ASCII bytes
            // while characters above U+00FF lose their high bits.
            bytes[i] = (byte) chars[i];
        }
        byte[] digest = md.digest(bytes);

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            int b = digest[i] & 0xFF;
            // Pads single-digit values, so 0x0a becomes "0a" and the result is always 32
            // characters.
            if (b < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(b));
        }
        return hexString.toString();
    }

}
