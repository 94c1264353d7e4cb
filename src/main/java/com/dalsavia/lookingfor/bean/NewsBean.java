/*
 * Wraps one page of news items, each read only through getters.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * One page of news.
 */
public class NewsBean {

    private List<NewsContentBean> content;

    public List<NewsContentBean> getContent() {
        return content;
    }

    /**
     * Each news item holds its id, homepage, title, update time and summary, all as strings, so
     * updateTime needs parsing before any date arithmetic.
     */
    public static class NewsContentBean {
        private String id;
        private String homepage;
        private String title;
        private String updateTime;
        private String summary;

        public String getId() {
            return id;
        }

        public String getHomepage() {
            return homepage;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSummary() {
            return summary;
        }
    }
}
