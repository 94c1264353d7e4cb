/*
 * Holds one keyword entry with its count and audit fields, exposed through unvalidated getters and
 * setters. Unset references stay null and numbers stay 0.
 */
package com.dalsavia.lookingfor.bean;

public class SearchKeywordBean {

    private String id;
    private String keyword;
    /**
     * Unlike the timestamp strings beside them, createBy and updateBy are typed Object here, so
     * their getters hand back whatever was stored without casting.
     */
    private Object createBy;
    private String createTime;
    private Object updateBy;
    private String updateTime;
    private int delFlag;
    private Object status;
    /**
     * setCnt replaces cnt outright. Nothing here increments it or keeps it non-negative.
     */
    private int cnt;

    public int getCnt() {
        return cnt;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public Object getStatus() {
        return status;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
