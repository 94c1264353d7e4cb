/*
 * Checks whole strings against an ID card number pattern and a mobile number pattern.
 */
package com.dalsavia.lookingfor.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 15 digits, or 17 digits and a digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isIdCard(CharSequence text) {
        // Null gives false. matches needs the whole text to fit, so 12 digits, or digits with a
        // space, fail.
        return text != null && ID_CARD.matcher(text).matches();
    }

    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
