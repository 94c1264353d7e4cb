/*
 * Wraps one page of search results as a list of SearchContentBean entries, with a getter only.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * One page of communities found by a search.
 */
public class CommunitySearchBean {

    private List<SearchContentBean> content;

    public List<SearchContentBean> getContent() {
        return content;
    }
}
