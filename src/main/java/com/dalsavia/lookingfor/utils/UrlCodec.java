package com.dalsavia.lookingfor.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Uses form encoding: URLEncoder turns a space into "+", not "%20", and decode turns "+" back into
 * a space.
 */
public final class UrlCodec {

    /**
     * 将URI使用UTF-8编码
     *
     * @param str 待编码字符串
     * @return 编码后的字符串
     */
    public static String encode(String str) {
        return encode(str, "UTF-8");
    }

    /**
     * 将URI使用指定encoding编码
     *
     * @param str      待编码字符串
     * @param encoding 编码字符集
     * @return 编码后的字符串
     */
    public static String encode(String str, String encoding) {
        // An unknown charset name returns the input unchanged instead of throwing.
        try {
            return URLEncoder.encode(str, encoding);
        } catch (UnsupportedEncodingException e) {

        }
        return str;
    }

    /**
     * 将已经编码的URI使用UTF-8编码解码
     *
     * @param str 待解码字符串
     * @return 解码后的字符串
     */
    public static String decode(String str) {
        return decode(str, "UTF-8");
    }

    /**
     * 将已经编码的URI使用指定encoding解码
     *
     * @param str      待解码字符串
     * @param encoding 解码的字符集
     * @return 解码后的字符串
     */
    public static String decode(String str, String encoding) {
        // Only an unknown charset is caught; malformed "%" sequences still throw
        // IllegalArgumentException from URLDecoder.
        try {
            return URLDecoder.decode(str, encoding);
        } catch (UnsupportedEncodingException e) {

        }
        return str;
    }

}
