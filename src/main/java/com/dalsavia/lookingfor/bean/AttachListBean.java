/*
 * Holds one attachment entry as three independently set values: an int seq defaulting to 0 and two
 * URL strings that stay null until set.
 */
package com.dalsavia.lookingfor.bean;

public class AttachListBean {
    private int seq;
    private String smallUrl;
    private String url;

    public int getSeq() {
        return seq;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
