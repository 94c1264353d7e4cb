/*
 * Decides by code point range whether a string holds an emoji-like character.
 */
package com.dalsavia.lookingfor.utils;

public class EmojiChecker {

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (where emoji are) or
     * one of the symbol and dingbat blocks.
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                return true;
            }
            // Steps by code point so a surrogate pair counts as one character. For example,
            // U+1F600 takes two chars, is above 0xFFFF and makes the method return true.
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
