/*
 * Returns the MD5 digest of a string as lowercase hex. It returns an empty string when the input
 * is null or empty or when MD5 is unavailable.
 */
package com.dalsavia.lookingfor.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 *
 */

public class Md5Utils {
    public static String md5(String str) {
        if (TextUtils.isEmpty(str))
            return "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on that charset.
            byte[] bytes = digest.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking turns a signed byte into 0..255, and the zero pad keeps two digits per
                // byte: -1 gives ff and 10 gives 0a, so a successful result has 32 characters.
                int temp = b & 0xff;
                String tempHex = Integer.toHexString(temp);
                if (tempHex.length() == 1) {
                    tempHex = "0" + tempHex;
                }
                result += tempHex;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
