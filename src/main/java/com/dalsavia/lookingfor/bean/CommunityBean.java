/*
 * Wraps one page of communities, where each entry reuses every SearchContentBean field and adds
 * none of its own.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * One page of communities.
 */
public class CommunityBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A community, with the fields a search result has.
     */
    public static class ContentBean extends SearchContentBean {
    }
}
