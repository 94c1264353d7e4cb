/*
 * Holds one search result record as a mutable set of plain fields, each read and written only
 * through its own getter and setter, with no checks, conversion or derived values. A new instance
 * starts with null references and zero counts until setters fill it.
 */
package com.dalsavia.lookingfor.bean;

public class SearchContentBean {

    /**
     * Identifiers and audit fields are kept as plain strings. createTime and updateTime are never
     * parsed here, so any ordering or formatting is left to the caller.
     */
    private String id;
    private String name;
    private String uid;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * The int counters and flags default to 0, so an instance that never received a value cannot
     * be told apart from one explicitly set to 0.
     */
    private int delFlag;
    /**
     * Fields typed Object accept any value and come back uncast from their getters, so a caller
     * must check the runtime type before using status, owner, user, attended or typeId.
     */
    private Object status;
    private int userCnt;
    private int articleCnt;
    private int hot;
    private String memo;
    private String picPath;
    private Object owner;
    private Object user;
    private Object attended;
    private Object typeId;

    /**
     * Getters return the stored value or reference directly, with no copy and no null
     * substitution.
     */
    public int getArticleCnt() {
        return articleCnt;
    }

    public Object getAttended() {
        return attended;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public Object getOwner() {
        return owner;
    }

    public String getPicPath() {
        return picPath;
    }

    public Object getStatus() {
        return status;
    }

    public Object getTypeId() {
        return typeId;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUser() {
        return user;
    }

    public int getUserCnt() {
        return userCnt;
    }

    /**
     * Setters overwrite the field unconditionally, including with null for reference fields. No
     * validation or range check applies to counts such as articleCnt or userCnt.
     */
    public void setArticleCnt(int articleCnt) {
        this.articleCnt = articleCnt;
    }

    public void setAttended(Object attended) {
        this.attended = attended;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }
}
