/*
 * Holds one news item's content as a single string, getter only.
 */
package com.dalsavia.lookingfor.bean;

public class NewsDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
