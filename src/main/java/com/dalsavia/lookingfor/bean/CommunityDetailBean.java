/*
 * Holds one community record and its nested UserBean as mutable fields, created through the
 * implicit no-argument constructor, filled through setters and read back through getters that
 * return exactly what was stored, with no validation, copying or derived values.
 */
package com.dalsavia.lookingfor.bean;

/**
 * Neither this class nor UserBean overrides equals or hashCode, so two instances with the same id
 * are still distinct keys in a HashMap or HashSet; neither implements Serializable either, unlike
 * the other record beans in this package.
 */
public class CommunityDetailBean {

    private String id;
    private String name;
    private String picPath;
    private String memo;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * A primitive int starts at 0 when no setter runs, so a record whose value was never supplied
     * cannot be told apart from one that was explicitly set to 0.
     */
    private int delFlag;
    /**
     * Declared as Object, this can hold a value of any runtime type, so a caller must check it
     * with instanceof before casting; a wrong cast fails with ClassCastException at the caller,
     * not here.
     */
    private Object typeId;
    private String uid;
    /**
     * Unlike UserBean.status, which is a primitive int, this status is an Object and can be null,
     * so the two cannot be compared or assigned to each other without a check and a conversion.
     */
    private Object status;
    private int hot;
    /**
     * The nested user is held by reference and stays null until setUser is called; getUser hands
     * back that same instance, so any change made through it shows up in this bean too.
     */
    private UserBean user;
    /**
     * Both counts are plain ints that the setters store without checks, so negative values are
     * kept as given, and nothing recomputes them from any list of users or articles.
     */
    private int userCnt;
    private int articleCnt;
    /**
     * Both flags default to false, and their accessors use the is-prefix that the JavaBeans
     * convention expects for boolean properties rather than a get-prefix.
     */
    private boolean attended;
    private boolean owner;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getMemo() {
        return memo;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public Object getTypeId() {
        return typeId;
    }

    public String getUid() {
        return uid;
    }

    public Object getStatus() {
        return status;
    }

    public int getHot() {
        return hot;
    }

    public UserBean getUser() {
        return user;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public int getArticleCnt() {
        return articleCnt;
    }

    public boolean isAttended() {
        return attended;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public void setArticleCnt(int articleCnt) {
        this.articleCnt = articleCnt;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * Being a static nested class, UserBean keeps no link to an enclosing CommunityDetailBean and
     * can be built alone as new CommunityDetailBean.UserBean(); its field list matches
     * FrontUserBean except that sex and avatar are typed String here.
     */
    public static class UserBean {

        private String id;
        private String phone;
        private String password;
        private String nickname;
        /**
         * Both sex and avatar are String here, whereas FrontUserBean types the same fields as
         * Object, so moving a value from that class into this one needs an instanceof check and a
         * cast.
         */
        private String sex;
        private String avatar;
        private Object agent;
        private Object regionId;
        private int point;
        /**
         * point, status, delFlag and fansCnt are primitives that default to 0, while followCnt and
         * the other Object fields default to null, so "unset" reads differently depending on the
         * field's type.
         */
        private int status;
        private Object createBy;
        private String createTime;
        private Object updateBy;
        private String updateTime;
        private int delFlag;
        /**
         * followCnt is an Object that may be null while fansCnt is an int that is never null, so
         * code summing or comparing the two has to handle the null case for this one only.
         */
        private Object followCnt;
        private Object sendTime;
        private Object verifyCode;
        private Object newPassword;
        private Object expireTime;
        private int fansCnt;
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

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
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

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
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
}
