/*
 * Holds a banner's url as read from a reply; it has a getter and no setter.
 */
package com.dalsavia.lookingfor.bean;

public class BannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
