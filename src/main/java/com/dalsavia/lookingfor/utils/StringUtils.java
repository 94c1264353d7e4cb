/*
 * A null-safe emptiness check that accepts any CharSequence, not only String.
 */
package com.dalsavia.lookingfor.utils;

public class StringUtils {

    /**
     * True for null or for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
