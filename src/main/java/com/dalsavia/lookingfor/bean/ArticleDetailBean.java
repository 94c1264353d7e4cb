/*
 * Holds one article's data in mutable fields, with plain getters and setters, plus two nested
 * static types: one for the author record and one for each attachment. Nothing here computes,
 * validates or converts. Each setter stores its argument as given, and each getter returns the
 * stored value, so an instance reflects exactly what the caller set. The article reaches its
 * author through user and its attachments through attachList. Both nested types can be built on
 * their own and then attached with setUser and setAttachList. Until a setter runs, reference
 * fields read as null, int fields as 0 and approved as false.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * The implicit no-argument constructor is the only constructor, so an instance is filled in one
 * setter at a time. No getter guards against a field that was never set.
 */
public class ArticleDetailBean {

    /**
     * Identifiers are Strings, so they compare with equals rather than ==. An id that was never
     * set reads as null.
     */
    private String id;
    private String uid;
    private String communityId;
    /**
     * typeId, title, hotTypeId, status and updateBy are declared as Object and accept a value of
     * any type. A caller must check and cast what their getters return before using it as text or
     * a number.
     */
    private Object typeId;
    private Object title;
    private String content;
    /**
     * approveCnt and replyCnt are primitive ints, so a missing count reads as 0, not null. Nothing
     * here keeps them in step with any list or rejects a negative value.
     */
    private int approveCnt;
    private int replyCnt;
    private Object hotTypeId;
    private Object status;
    /**
     * delFlag is an int with no range check; any int passed to setDelFlag is kept as is.
     */
    private int delFlag;
    private String createBy;
    private Object updateBy;
    /**
     * createTime and updateTime are plain Strings with no parsing or format check, so comparing
     * two times means parsing them outside this class.
     */
    private String createTime;
    private String updateTime;
    /**
     * Being a primitive boolean, approved gets the isApproved getter name rather than getApproved,
     * and it reads false until set.
     */
    private boolean approved;
    /**
     * user is stored by reference, so changes made through the object returned by getUser are seen
     * by this article as well.
     */
    private UserBean user;
    /**
     * setAttachList keeps the list it is given without copying it, and getAttachList returns that
     * same list. Adding or removing items through either side changes what this article holds. The
     * field is null until set, so code that iterates must check for null first.
     */
    private List<AttachListBean> attachList;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCommunityId() {
        return communityId;
    }

    public Object getTypeId() {
        return typeId;
    }

    public Object getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getApproveCnt() {
        return approveCnt;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public Object getHotTypeId() {
        return hotTypeId;
    }

    public Object getStatus() {
        return status;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isApproved() {
        return approved;
    }

    public UserBean getUser() {
        return user;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setApproveCnt(int approveCnt) {
        this.approveCnt = approveCnt;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    public void setHotTypeId(Object hotTypeId) {
        this.hotTypeId = hotTypeId;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    /**
     * Being static, UserBean has no link to an enclosing article and can be created as new
     * ArticleDetailBean.UserBean(). It is a different type from
     * ArticleListBean.ContentBean.UserBean even though the fields match, so one cannot be assigned
     * to the other without copying each field.
     */
    public static class UserBean {

        private String id;
        private String phone;
        private String password;
        private String nickname;
        private String sex;
        private String avatar;
        /**
         * fansCnt and point are ints that default to 0, while followCnt is an Object that defaults
         * to null. A missing value therefore looks different to a caller depending on which of
         * these fields it reads.
         */
        private int fansCnt;
        private Object followCnt;
        private int point;
        private String token;
        private Object agent;
        /**
         * expireTime and sendTime are declared as Object rather than String like createTime, so
         * they may carry any type and need a type check before use.
         */
        private Object expireTime;
        private Object regionId;
        private Object newPassword;
        private Object verifyCode;
        /**
         * Here status is an int, unlike the Object-typed status of the article and its
         * attachments, so an unset status in this type reads as 0.
         */
        private int status;
        private int delFlag;
        private Object createBy;
        private Object updateBy;
        private String createTime;
        private String updateTime;
        private Object sendTime;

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

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFansCnt() {
            return fansCnt;
        }

        public Object getFollowCnt() {
            return followCnt;
        }

        public int getPoint() {
            return point;
        }

        public String getToken() {
            return token;
        }

        public Object getAgent() {
            return agent;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public Object getRegionId() {
            return regionId;
        }

        public Object getNewPassword() {
            return newPassword;
        }

        public Object getVerifyCode() {
            return verifyCode;
        }

        public int getStatus() {
            return status;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getSendTime() {
            return sendTime;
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

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFansCnt(int fansCnt) {
            this.fansCnt = fansCnt;
        }

        public void setFollowCnt(Object followCnt) {
            this.followCnt = followCnt;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setAgent(Object agent) {
            this.agent = agent;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public void setRegionId(Object regionId) {
            this.regionId = regionId;
        }

        public void setNewPassword(Object newPassword) {
            this.newPassword = newPassword;
        }

        public void setVerifyCode(Object verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }
    }

    /**
     * AttachListBean is also static and independent of any article instance. Its articleId is a
     * separate String, and nothing checks that it matches the id of the article whose list holds
     * it.
     */
    public static class AttachListBean {

        private String id;
        private String articleId;
        /**
         * Both url and smallUrl are Strings in this type, while ArticleListBean's nested
         * attachment type declares smallUrl as Object. Code that moves data between the two must
         * convert that field.
         */
        private String url;
        private String smallUrl;
        private Object description;
        /**
         * seq is an int defaulting to 0. The list given to setAttachList keeps the caller's order,
         * and nothing in this class sorts attachments by seq.
         */
        private int seq;
        private Object status;
        private int delFlag;
        private String createBy;
        private Object updateBy;
        private String createTime;
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getUrl() {
            return url;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public Object getDescription() {
            return description;
        }

        public int getSeq() {
            return seq;
        }

        public Object getStatus() {
            return status;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public String getCreateBy() {
            return createBy;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
