/*
 * Holds one user record as mutable fields that are set and returned unchanged, and it is the
 * Serializable type that GuardianListBean nests as its frontUser, so it is written out whenever
 * that record is.
 */
package com.dalsavia.lookingfor.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape; adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class FrontUserBean implements Serializable {

    private String id;
    private String phone;
    private String password;
    private String nickname;
    /**
     * Every Object-typed field here must hold a Serializable value at runtime, otherwise writing
     * this bean with ObjectOutputStream throws NotSerializableException; sex and avatar are Object
     * here but String in CommunityDetailBean.UserBean.
     */
    private Object sex;
    private Object avatar;
    private Object agent;
    private Object regionId;
    /**
     * These ints default to 0 when never set, and the setters store any int unchanged, including
     * negatives.
     */
    private int point;
    private int status;
    private Object createBy;
    private String createTime;
    private Object updateBy;
    private String updateTime;
    private int delFlag;
    /**
     * followCnt may be null because it is an Object, while fansCnt is an int that always has a
     * value.
     */
    private Object followCnt;
    private Object sendTime;
    private Object verifyCode;
    private Object newPassword;
    private Object expireTime;
    private int fansCnt;
    /**
     * The token is kept as a plain String and returned as stored, with no checks.
     */
    private String token;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getSex() {
        return sex;
    }

    public Object getAvatar() {
        return avatar;
    }

    public Object getAgent() {
        return agent;
    }

    public Object getRegionId() {
        return regionId;
    }

    public int getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public Object getFollowCnt() {
        return followCnt;
    }

    public Object getSendTime() {
        return sendTime;
    }

    public Object getVerifyCode() {
        return verifyCode;
    }

    public Object getNewPassword() {
        return newPassword;
    }

    public Object getExpireTime() {
        return expireTime;
    }

    public int getFansCnt() {
        return fansCnt;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setAgent(Object agent) {
        this.agent = agent;
    }

    public void setRegionId(Object regionId) {
        this.regionId = regionId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFollowCnt(Object followCnt) {
        this.followCnt = followCnt;
    }

    public void setSendTime(Object sendTime) {
        this.sendTime = sendTime;
    }

    public void setVerifyCode(Object verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setNewPassword(Object newPassword) {
        this.newPassword = newPassword;
    }

    public void setExpireTime(Object expireTime) {
        this.expireTime = expireTime;
    }

    public void setFansCnt(int fansCnt) {
        this.fansCnt = fansCnt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
