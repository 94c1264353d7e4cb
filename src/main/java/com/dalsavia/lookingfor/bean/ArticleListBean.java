/*
 * Holds one page of article results. The top level carries paging counters and flags, a sort
 * descriptor, a pageable descriptor with its own nested sort descriptor, and the list of
 * ContentBean items for the page. Each ContentBean holds an article's fields plus its own nested
 * author and attachment types. Every member is a mutable field with pass-through accessors, and no
 * method derives one paging value from another. Totals, flags and the content list therefore agree
 * only if the caller sets them consistently. Until set, ints read 0, booleans false and references
 * null.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * The implicit no-argument constructor is the only constructor, so a page object starts with every
 * counter at 0, every flag false and sort, pageable and content null.
 */
public class ArticleListBean {

    /**
     * totalPages and totalElements are independent ints, and setting one never changes the other.
     * For example, with 45 elements and a page size of 20, totalPages would have to be set to 3
     * (45 / 20 rounded up) for the two to agree.
     */
    private int totalPages;
    private int totalElements;
    /**
     * last and first are stored flags, not computed from number and totalPages. On page 0 of 3 a
     * caller would set first to true and last to false, and the getters return whatever was set
     * even if it contradicts the counters.
     */
    private boolean last;
    /**
     * size and numberOfElements are separate ints. With a size of 20, the final page of 45
     * elements would have numberOfElements 5 (45 − 2 × 20) and content would hold 5 items, but no
     * code here checks that content.size() matches.
     */
    private int size;
    /**
     * sort uses SortBeanX, which is a different type from PageableBean.SortBean even though both
     * hold the same two booleans. A value of one cannot be passed where the other is expected.
     */
    private SortBeanX sort;
    private boolean first;
    private int numberOfElements;
    /**
     * pageable is a separate object with its own pageSize and pageNumber. Nothing ties them to
     * this class's size and number, so the two pairs can drift apart if set differently.
     */
    private PageableBean pageable;
    /**
     * setContent stores the given list by reference, and getContent returns that same list, so
     * changes through either side are shared. The field is null until set, so callers must check
     * before iterating.
     */
    private List<ContentBean> content;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public boolean isLast() {
        return last;
    }

    public int getSize() {
        return size;
    }

    public SortBeanX getSort() {
        return sort;
    }

    public boolean isFirst() {
        return first;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public PageableBean getPageable() {
        return pageable;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * getNumber reads number, which is declared below it. Java lets a method use a field declared
     * later in the class body, so this order has no effect on behavior. number reads 0 until
     * setNumber runs.
     */
    public int getNumber() {
        return number;
    }

    private int number;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(SortBeanX sort) {
        this.sort = sort;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageable(PageableBean pageable) {
        this.pageable = pageable;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * sorted and unsorted are two independent booleans with no rule tying them together. Both can
     * be true or both false, and a fresh instance has both false.
     */
    public static class SortBeanX {

        private boolean sorted;
        private boolean unsorted;

        public boolean isSorted() {
            return sorted;
        }

        public boolean isUnsorted() {
            return unsorted;
        }

        public void setSorted(boolean sorted) {
            this.sorted = sorted;
        }

        public void setUnsorted(boolean unsorted) {
            this.unsorted = unsorted;
        }
    }

    /**
     * offset, pageSize and pageNumber are stored separately, and nothing computes offset from the
     * other two. For page 2 with pageSize 20, offset would be set to 40 (2 × 20) to stay
     * consistent. paged and unpaged are likewise independent booleans.
     */
    public static class PageableBean {

        private SortBean sort;
        /**
         * offset is an int, so any value a caller computes for it must fit in int range; the
         * setter stores it without checks.
         */
        private int offset;
        private int pageSize;
        private int pageNumber;
        private boolean paged;
        private boolean unpaged;

        public SortBean getSort() {
            return sort;
        }

        public int getOffset() {
            return offset;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public boolean isPaged() {
            return paged;
        }

        public boolean isUnpaged() {
            return unpaged;
        }

        public void setSort(SortBean sort) {
            this.sort = sort;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPaged(boolean paged) {
            this.paged = paged;
        }

        public void setUnpaged(boolean unpaged) {
            this.unpaged = unpaged;
        }

        /**
         * SortBean is static and nested inside the static PageableBean, so it can be created as
         * new ArticleListBean.PageableBean.SortBean() without any page or pageable instance.
         */
        public static class SortBean {

            private boolean sorted;
            private boolean unsorted;

            public boolean isSorted() {
                return sorted;
            }

            public boolean isUnsorted() {
                return unsorted;
            }

            public void setSorted(boolean sorted) {
                this.sorted = sorted;
            }

            public void setUnsorted(boolean unsorted) {
                this.unsorted = unsorted;
            }
        }
    }

    /**
     * ContentBean holds one article in the page, with the same fields as ArticleDetailBean plus
     * owner. It is a distinct class, and so are its nested UserBean and AttachListBean, so turning
     * a list item into a detail object means copying each field and each nested object.
     */
    public static class ContentBean {

        private String id;
        private String uid;
        private String communityId;
        /**
         * typeId, title, hotTypeId, status and updateBy are Object-typed and accept any value.
         * Callers must check and cast what their getters return.
         */
        private Object typeId;
        private Object title;
        private String content;
        /**
         * approveCnt and replyCnt are primitive ints defaulting to 0. They are stored as given,
         * with no link to any list length.
         */
        private int approveCnt;
        private int replyCnt;
        private Object hotTypeId;
        private Object status;
        private int delFlag;
        private String createBy;
        private Object updateBy;
        private String createTime;
        private String updateTime;
        private boolean approved;
        /**
         * user is stored by reference, so edits through the object returned by getUser affect this
         * item.
         */
        private UserBean user;
        /**
         * owner is a primitive boolean stored exactly as set, defaulting to false. No method here
         * compares uid with anything to derive it.
         */
        private boolean owner;
        /**
         * attachList is kept and returned by reference without copying, and it is null until set.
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

        public boolean isOwner() {
            return owner;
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

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setAttachList(List<AttachListBean> attachList) {
            this.attachList = attachList;
        }

        /**
         * This UserBean is nested two levels deep and is static, so it is created as new
         * ArticleListBean.ContentBean.UserBean() with no enclosing instance. It is not assignable
         * to ArticleDetailBean.UserBean despite having the same fields.
         */
        public static class UserBean {

            private String id;
            private String phone;
            private String password;
            private String nickname;
            private String sex;
            private String avatar;
            /**
             * fansCnt and point default to 0 as ints, while followCnt is an Object defaulting to
             * null, so absent values differ in form between these fields.
             */
            private int fansCnt;
            private Object followCnt;
            private int point;
            private String token;
            private Object agent;
            private Object expireTime;
            private Object regionId;
            private Object newPassword;
            private Object verifyCode;
            /**
             * status and delFlag are ints here, so they read 0 when never set, unlike the
             * Object-typed status of the enclosing ContentBean.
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
         * Unlike the detail attachment type, this one declares smallUrl as Object, so getSmallUrl
         * returns Object. A caller needing a String must check its type and cast, or convert it.
         */
        public static class AttachListBean {

            private String id;
            /**
             * articleId is stored independently, and nothing verifies that it equals the id of the
             * ContentBean whose list holds this attachment.
             */
            private String articleId;
            private String url;
            private Object smallUrl;
            private Object description;
            /**
             * seq is an int defaulting to 0. The attachment list keeps the caller's order, and
             * nothing here sorts by seq.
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

            public Object getSmallUrl() {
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

            /**
             * setSmallUrl accepts any Object, including non-String values, and stores it
             * unchanged, so getSmallUrl may return a value of any type.
             */
            public void setSmallUrl(Object smallUrl) {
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
}
