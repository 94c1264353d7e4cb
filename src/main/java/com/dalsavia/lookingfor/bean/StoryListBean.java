/*
 * Holds one story list entry with ordering, recommendation and play-count fields behind plain
 * getters and setters. It declares Serializable so instances can go through Java serialization.
 * Unset strings stay null and ints stay 0.
 */
package com.dalsavia.lookingfor.bean;

import java.io.Serializable;

/**
 * Serializable requires every stored field to be serializable too. The Object-typed createBy and
 * updateBy must hold serializable values, or writing the object throws NotSerializableException.
 */
public class StoryListBean implements Serializable {

    private String id;
    private String typeId;
    private String title;
    private String homepage;
    /**
     * recommend, status, delFlag, seq and playCnt are ints defaulting to 0. Any ordering by seq
     * happens outside this class, which sorts nothing.
     */
    private int recommend;
    private int status;
    private int delFlag;
    private int seq;
    private int playCnt;
    private Object updateBy;
    private String updateTime;
    private Object createBy;
    private String createTime;

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getId() {
        return id;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Overwrites the count outright rather than adding to it, so callers tracking plays must pass
     * the new total.
     */
    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
