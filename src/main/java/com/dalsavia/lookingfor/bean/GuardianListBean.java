/*
 * Holds one record of the list that KidInfoBean carries, with its linked FrontUserBean nested
 * inside, as mutable fields stored and returned as given with no validation or derived values.
 */
package com.dalsavia.lookingfor.bean;

import java.io.Serializable;

/**
 * Because this class and its nested FrontUserBean both implement Serializable, writing a
 * GuardianListBean also writes the linked user; no serialVersionUID is declared here either, so
 * the JVM-computed one changes whenever the set of fields changes.
 */
public class GuardianListBean implements Serializable {

        private String id;
        private String idCard;
        private String name;
        private String mobile;
        private String relation;
        /**
         * addr, qq, wechat, sex, birthday, email, memo, workAddr and agent are all Object, so each
         * can be null or of any runtime type; serializing this bean only succeeds if each holds a
         * Serializable value or null.
         */
        private Object addr;
        /**
         * status and delFlag default to 0 when never set, so a missing value reads the same as an
         * explicit 0.
         */
        private int status;
        private int delFlag;
        private Object qq;
        private Object wechat;
        private Object regionId;
        /**
         * display is a String here and in KidInfoBean; nothing in either class checks its
         * contents.
         */
        private String display;
        private Object sex;
        private Object birthday;
        private Object email;
        private Object memo;
        private Object workAddr;
        private Object agent;
        private Object createBy;
        private String createTime;
        private Object updateBy;
        private String updateTime;
        /**
         * newUser is an Object held separately from frontUser; neither setter updates the other
         * field.
         */
        private Object newUser;
        /**
         * The nested user is held by reference and is null until setFrontUser runs, so callers
         * must check for null before reading its fields.
         */
        private FrontUserBean frontUser;

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRelation() {
            return relation;
        }

        public Object getAddr() {
            return addr;
        }

        public int getStatus() {
            return status;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public Object getQq() {
            return qq;
        }

        public Object getWechat() {
            return wechat;
        }

        public Object getRegionId() {
            return regionId;
        }

        public String getDisplay() {
            return display;
        }

        public Object getSex() {
            return sex;
        }

        public Object getBirthday() {
            return birthday;
        }

        public Object getEmail() {
            return email;
        }

        public Object getMemo() {
            return memo;
        }

        public Object getWorkAddr() {
            return workAddr;
        }

        public Object getAgent() {
            return agent;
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

        public Object getNewUser() {
            return newUser;
        }

        /**
         * Returns the same instance that was stored, not a copy, so changes made to the returned
         * user also change this record.
         */
        public FrontUserBean getFrontUser() {
            return frontUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setAddr(Object addr) {
            this.addr = addr;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setRegionId(Object regionId) {
            this.regionId = regionId;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public void setWorkAddr(Object workAddr) {
            this.workAddr = workAddr;
        }

        public void setAgent(Object agent) {
            this.agent = agent;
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

        public void setNewUser(Object newUser) {
            this.newUser = newUser;
        }

        /**
         * Stores the given reference itself; the caller and this bean then share one
         * FrontUserBean, and passing null clears the link.
         */
        public void setFrontUser(FrontUserBean frontUser) {
            this.frontUser = frontUser;
        }
    }
