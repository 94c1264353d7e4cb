/*
 * A channel's id and name, both strings, read only through getters.
 */
package com.dalsavia.lookingfor.bean;

/**
 * A story channel.
 */
public class StoryTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
