/*
 * Groups a title and an int type with a list of entries, holding each as given with no checks.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

public class RecommendIndexBean {
    /**
     * storyList : 文章列表
     * title : 标题
     * type : 类型
     */

    private List<StoryListBean> storyList;
    private String title;
    /**
     * type is a primitive that defaults to 0, so a missing value and an explicit 0 look the same.
     */
    private int type;

    /**
     * Returns the stored list itself, or null if it was never set, so changes made through it
     * change this bean.
     */
    public List<StoryListBean> getStoryList() {
        return storyList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setStoryList(List<StoryListBean> storyList) {
        this.storyList = storyList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
