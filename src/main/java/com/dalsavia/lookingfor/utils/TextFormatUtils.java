/*
 * Maps a possibly null String to a non-null CharSequence for display.
 */
package com.dalsavia.lookingfor.utils;

public class TextFormatUtils {

    /**
     * The text as it is, or an empty text for null.
     */
    public static CharSequence formatText(String text) {
        return text == null ? "" : text;
    }
}
