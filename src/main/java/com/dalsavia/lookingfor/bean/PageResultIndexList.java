/*
 * Holds the stories of one recommendation section, read through getContent only.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * One section of the story recommendations: its stories.
 */
public class PageResultIndexList {

    private List<StoryListBean> content;

    public List<StoryListBean> getContent() {
        return content;
    }
}
