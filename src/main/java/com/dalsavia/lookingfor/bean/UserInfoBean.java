/*
 * Holds one user's profile, credentials and counters behind plain getters and setters. It declares
 * Serializable so an instance can be written and read back through Java serialization. Reference
 * fields start null and int fields start at 0, and nothing here validates, trims or derives any
 * value.
 */
package com.dalsavia.lookingfor.bean;

import java.io.Serializable;

/**
 * No field is transient, so every field, strings and Object values alike, goes into the serialized
 * form. Object fields such as agent must hold serializable values, or serialization throws
 * NotSerializableException.
 */
public class UserInfoBean implements Serializable {

    private String id;
    private String sex;
    private String phone;
    private String avatar;
    private String password;
    private String nickname;
    /**
     * point, fansCnt, status and delFlag are ints defaulting to 0, whereas followCnt is an Object
     * and stays null until set. The two kinds of counter therefore need different handling when a
     * value was never set.
     */
    private int point;
    private Object sendTime;
    private String createTime;
    private String updateTime;
    private int status;
    private String token;
    private String bgImg;
    /**
     * expireTime and sendTime are Object rather than String like createTime, so their runtime type
     * must be checked before formatting or comparing.
     */
    private Object expireTime;
    private Object regionId;
    private Object followCnt;
    private int fansCnt;
    private Object createBy;
    private Object updateBy;
    private int delFlag;
    /**
     * newPassword and verifyCode sit beside password as untyped Objects. Setting them changes
     * nothing else in this object, including password.
     */
    private Object newPassword;
    private Object agent;
    private Object verifyCode;

    public Object getAgent() {
        return agent;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBgImg() {
        return bgImg;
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

    public Object getExpireTime() {
        return expireTime;
    }

    public int getFansCnt() {
        return fansCnt;
    }

    public Object getFollowCnt() {
        return followCnt;
    }

    public String getId() {
        return id;
    }

    public Object getNewPassword() {
        return newPassword;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPoint() {
        return point;
    }

    public Object getRegionId() {
        return regionId;
    }

    public Object getSendTime() {
        return sendTime;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getVerifyCode() {
        return verifyCode;
    }

    public void setAgent(Object agent) {
        this.agent = agent;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public void setExpireTime(Object expireTime) {
        this.expireTime = expireTime;
    }

    public void setFansCnt(int fansCnt) {
        this.fansCnt = fansCnt;
    }

    public void setFollowCnt(Object followCnt) {
        this.followCnt = followCnt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewPassword(Object newPassword) {
        this.newPassword = newPassword;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the value exactly as passed, with no conversion, and accepts null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRegionId(Object regionId) {
        this.regionId = regionId;
    }

    public void setSendTime(Object sendTime) {
        this.sendTime = sendTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces any earlier token, so the bean keeps only the latest value.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerifyCode(Object verifyCode) {
        this.verifyCode = verifyCode;
    }
}
