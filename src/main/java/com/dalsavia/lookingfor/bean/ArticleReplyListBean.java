/*
 * Holds one page of nested entries as a tree of plain mutable holders. The outer class keeps the
 * list of top-level ContentBean entries together with page counters and flags, and PageableBean
 * and SortBeanX carry the paging and sorting details. Each ContentBean has a CreateUserBean and a
 * typed list of ReplyListBean children, and each child has its own CreateUserBeanX and
 * ReplyUserBean. Every type has private fields, getters and setters, and the implicit no-argument
 * constructor, so an instance is built by calling setters in any order and read back through
 * getters. No method checks, copies or derives anything, so keeping counts, flags and lists
 * consistent is up to whoever fills the object.
 */
package com.dalsavia.lookingfor.bean;

import java.util.List;

/**
 * Root of the tree. No value here is computed from another: totalPages is not worked out from
 * totalElements and size, and isFirst or isLast does not look at number. For example,
 * totalElements 25 with size 10 leaves totalPages at 0 until setTotalPages(3) is called.
 */
public class ArticleReplyListBean {

    /**
     * The List given to setContent is stored as is and getContent returns that same reference, so
     * adding to or clearing the returned list changes this bean directly. It is null until set, so
     * callers must check it before iterating.
     */
    private List<ContentBean> content;
    /**
     * first and last are independent flags that both start false. A single-page result therefore
     * needs both set to true explicitly, and nothing stops both being true on a middle page.
     */
    private boolean first;
    private boolean last;
    /**
     * Page index as stored, defaulting to 0; no range check, so a negative value or one at or
     * beyond totalPages is kept unchanged.
     */
    private int number;
    /**
     * Not tied to content.size(): a content list of three entries still reads 0 here unless
     * setNumberOfElements(3) is also called.
     */
    private int numberOfElements;
    /**
     * Null until set, so a chain such as getPageable().getPageNumber() needs a null check first.
     */
    private PageableBean pageable;
    private int size;
    /**
     * SortBeanX, which is a different type from the SortBean held inside PageableBean even though
     * both have the same two flags.
     */
    private SortBeanX sort;
    /**
     * Held as int, so a total above Integer.MAX_VALUE cannot be represented; no overflow check is
     * made on set.
     */
    private int totalElements;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public PageableBean getPageable() {
        return pageable;
    }

    public int getSize() {
        return size;
    }

    public SortBeanX getSort() {
        return sort;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * Keeps the caller's list reference, including null; later changes the caller makes to that
     * list show through getContent.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageable(PageableBean pageable) {
        this.pageable = pageable;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(SortBeanX sort) {
        this.sort = sort;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Sort state at page level. It has the same shape as PageableBean.SortBean but is a separate
     * class with no shared supertype, so an instance of one cannot be passed where the other is
     * expected and values must be copied flag by flag.
     */
    public static class SortBeanX {
        /**
         * sorted and unsorted are separate booleans, both false by default; nothing keeps them
         * opposite, so a fresh instance reports neither state.
         */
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
     * Paging request details. offset is not computed from pageNumber and pageSize: pageNumber 2
     * with pageSize 10 leaves offset at 0 unless setOffset(20) is called.
     */
    public static class PageableBean {
        private int offset;
        private int pageNumber;
        private int pageSize;
        /**
         * paged and unpaged are independent and both default to false, so a reader cannot tell an
         * unset instance from one that was explicitly set to neither.
         */
        private boolean paged;
        /**
         * Null until set; typed as the nested SortBean, not the outer SortBeanX.
         */
        private SortBean sort;
        private boolean unpaged;

        public int getOffset() {
            return offset;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public SortBean getSort() {
            return sort;
        }

        public boolean isPaged() {
            return paged;
        }

        public boolean isUnpaged() {
            return unpaged;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaged(boolean paged) {
            this.paged = paged;
        }

        public void setSort(SortBean sort) {
            this.sort = sort;
        }

        public void setUnpaged(boolean unpaged) {
            this.unpaged = unpaged;
        }

        /**
         * Sort flags at pageable level, with the same independent sorted and unsorted pair as
         * SortBeanX and the same both-false default.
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
     * One top-level entry of the page. It owns an author record of type CreateUserBean and a List
     * of ReplyListBean children. Several fields are typed Object, so their runtime type depends
     * entirely on what the caller stores.
     */
    public static class ContentBean {
        /**
         * Object-typed fields such as this one accept any value and start as null. Readers must
         * test with instanceof before casting, since a wrong cast fails only at run time with
         * ClassCastException.
         */
        private Object approveCnt;
        private String articleId;
        private String content;
        private String createBy;
        /**
         * Timestamps here are kept as text; the class does no parsing or formatting, so any
         * ordering done on these values compares strings, not times.
         */
        private String createTime;
        private CreateUserBean createUser;
        /**
         * Plain int defaulting to 0; an entry whose flag was never set is indistinguishable from
         * one set to 0.
         */
        private int delFlag;
        private String id;
        /**
         * Defaults to false and is never derived from createBy or createUser; it holds only what
         * setOwner stored.
         */
        private boolean owner;
        /**
         * parentId and replyId are Object here but String on ReplyListBean, so copying between the
         * two levels needs a conversion or cast.
         */
        private Object parentId;
        private Object replyId;
        /**
         * Typed list of child entries. The children's own replyList is only Object, so the typed
         * nesting stops at this second level.
         */
        private List<ReplyListBean> replyList;
        private String replyTime;
        /**
         * Object here, whereas ReplyListBean.replyUser is a typed ReplyUserBean; code reading both
         * levels cannot share the same accessor logic.
         */
        private Object replyUser;
        private Object stageNum;
        /**
         * Object-typed here, while the int status in the user records defaults to 0; an unset
         * entry status reads as null.
         */
        private Object status;
        private Object updateBy;
        private String updateTime;

        public Object getApproveCnt() {
            return approveCnt;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public CreateUserBean getCreateUser() {
            return createUser;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public String getId() {
            return id;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getReplyId() {
            return replyId;
        }

        /**
         * Returns the stored list itself, or null if setReplyList was never called; modifying the
         * result modifies this entry.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public Object getReplyUser() {
            return replyUser;
        }

        public Object getStageNum() {
            return stageNum;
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

        public boolean isOwner() {
            return owner;
        }

        public void setApproveCnt(Object approveCnt) {
            this.approveCnt = approveCnt;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(CreateUserBean createUser) {
            this.createUser = createUser;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setReplyId(Object replyId) {
            this.replyId = replyId;
        }

        /**
         * Stores the reference unchanged; passing null clears the children and passing an empty
         * list keeps an empty but non-null list.
         */
        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public void setReplyUser(Object replyUser) {
            this.replyUser = replyUser;
        }

        public void setStageNum(Object stageNum) {
            this.stageNum = stageNum;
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

        /**
         * Author record for a top-level entry. Its 22 fields match CreateUserBeanX and
         * ReplyUserBean name for name and type for type, but the three are unrelated classes, so a
         * value of one cannot be assigned to another and copying means calling each setter in
         * turn.
         */
        public static class CreateUserBean {
            private Object agent;
            private Object avatar;
            private Object createBy;
            private String createTime;
            private int delFlag;
            private Object expireTime;
            /**
             * fansCnt is an int defaulting to 0 while followCnt is Object defaulting to null, so a
             * missing fan count reads as 0 but a missing follow count reads as null.
             */
            private int fansCnt;
            private Object followCnt;
            private String id;
            private Object newPassword;
            private String nickname;
            private String password;
            private String phone;
            /**
             * int with no range check; negative values are stored as given.
             */
            private int point;
            private Object regionId;
            private Object sendTime;
            private Object sex;
            /**
             * int here, unlike the Object status on ContentBean and ReplyListBean.
             */
            private int status;
            private String token;
            private Object updateBy;
            /**
             * Text timestamp, stored and returned without parsing.
             */
            private String updateTime;
            private Object verifyCode;

            public Object getAgent() {
                return agent;
            }

            public Object getAvatar() {
                return avatar;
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

            public Object getSex() {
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

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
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

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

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

        /**
         * Child entry held in ContentBean.replyList. It mirrors ContentBean's fields but types
         * parentId, replyId and replyUser more strongly and leaves replyList as Object.
         */
        public static class ReplyListBean {
            private Object approveCnt;
            private String articleId;
            private String content;
            private String createBy;
            private String createTime;
            private CreateUserBeanX createUser;
            private int delFlag;
            private String id;
            private boolean owner;
            /**
             * parentId and replyId are Strings at this level and default to null; nothing checks
             * that they match the id of any entry in the tree.
             */
            private String parentId;
            private String replyId;
            /**
             * Untyped: any value can be stored, such as a List, a String or null, so readers must
             * check the runtime type before use.
             */
            private Object replyList;
            private String replyTime;
            /**
             * Typed user record, null until set; ContentBean holds the same kind of data only as
             * Object.
             */
            private ReplyUserBean replyUser;
            private Object stageNum;
            private Object status;
            private Object updateBy;
            private String updateTime;

            public Object getApproveCnt() {
                return approveCnt;
            }

            public String getArticleId() {
                return articleId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public CreateUserBeanX getCreateUser() {
                return createUser;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getParentId() {
                return parentId;
            }

            public String getReplyId() {
                return replyId;
            }

            public Object getReplyList() {
                return replyList;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public ReplyUserBean getReplyUser() {
                return replyUser;
            }

            public Object getStageNum() {
                return stageNum;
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

            /**
             * Returns the stored flag only, false unless setOwner(true) was called.
             */
            public boolean isOwner() {
                return owner;
            }

            public void setApproveCnt(Object approveCnt) {
                this.approveCnt = approveCnt;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(CreateUserBeanX createUser) {
                this.createUser = createUser;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOwner(boolean owner) {
                this.owner = owner;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            /**
             * Accepts any object without checking, so what getReplyList returns depends entirely
             * on this call.
             */
            public void setReplyList(Object replyList) {
                this.replyList = replyList;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            /**
             * Keeps the given ReplyUserBean reference, so later changes to that object show
             * through getReplyUser.
             */
            public void setReplyUser(ReplyUserBean replyUser) {
                this.replyUser = replyUser;
            }

            public void setStageNum(Object stageNum) {
                this.stageNum = stageNum;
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

            /**
             * Author record of a child entry. Same fields as CreateUserBean and ReplyUserBean but
             * a separate class, so the three cannot stand in for one another.
             */
            public static class CreateUserBeanX {
                private Object agent;
                private Object avatar;
                private Object createBy;
                private String createTime;
                private int delFlag;
                private Object expireTime;
                /**
                 * int defaulting to 0, while followCnt beside it is Object defaulting to null.
                 */
                private int fansCnt;
                private Object followCnt;
                private String id;
                private Object newPassword;
                private String nickname;
                private String password;
                private String phone;
                private int point;
                private Object regionId;
                private Object sendTime;
                private Object sex;
                /**
                 * int status defaulting to 0; nothing limits the range of values stored.
                 */
                private int status;
                private String token;
                private Object updateBy;
                private String updateTime;
                private Object verifyCode;

                public Object getAgent() {
                    return agent;
                }

                public Object getAvatar() {
                    return avatar;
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

                public Object getSex() {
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

                public void setAvatar(Object avatar) {
                    this.avatar = avatar;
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

                public void setSex(Object sex) {
                    this.sex = sex;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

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

            /**
             * User record attached to a child entry through replyUser. Same fields as
             * CreateUserBeanX but a distinct type, so setReplyUser only accepts this class.
             */
            public static class ReplyUserBean {
                private Object agent;
                private Object avatar;
                private Object createBy;
                private String createTime;
                private int delFlag;
                private Object expireTime;
                /**
                 * fansCnt reads 0 and followCnt reads null when unset, the same asymmetry as in
                 * the other two user records.
                 */
                private int fansCnt;
                private Object followCnt;
                private String id;
                private Object newPassword;
                private String nickname;
                private String password;
                private String phone;
                private int point;
                private Object regionId;
                private Object sendTime;
                private Object sex;
                /**
                 * int status defaulting to 0, so an unset value cannot be told apart from an
                 * explicit 0.
                 */
                private int status;
                private String token;
                private Object updateBy;
                private String updateTime;
                private Object verifyCode;

                public Object getAgent() {
                    return agent;
                }

                public Object getAvatar() {
                    return avatar;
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

                public Object getSex() {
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

                public void setAvatar(Object avatar) {
                    this.avatar = avatar;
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

                public void setSex(Object sex) {
                    this.sex = sex;
                }

                /**
                 * Stores any int without a range check.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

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
        }
    }
}
