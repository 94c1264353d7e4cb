/*
 * Holds one station record with location, contact and audit data, plus an optional nested
 * AgentBean for its agent. Every field is reached only through its own getter and setter, which
 * store and return values unchanged with no validation. Reference fields start null and int fields
 * start at 0, except isShowMore, which starts at 1. The nested AgentBean is a separate static
 * holder linked only through the agent field. The station also keeps agentId beside it, and
 * nothing here keeps the two consistent.
 */
package com.dalsavia.lookingfor.bean;

public class StationInfoBean {
    /**
     * Address, contact, tel and coordinate are free text. Coordinate is a single string, so
     * splitting it into parts is left to the caller.
     */
    private String address;
    private Object adminUser;
    /**
     * agent stays null until setAgent is called, so callers reading getAgent().getName() must
     * check for null first.
     */
    private AgentBean agent;
    private Object agentId;
    /**
     * The province, city and district fields are typed Object, so each code and name pair may hold
     * any type and needs a type check before use.
     */
    private Object cityCode;
    private Object cityName;
    private String contact;
    private String coordinate;
    private String createBy;
    private String createTime;
    /**
     * delFlag and status are ints defaulting to 0, so a station built without setting them reads
     * as 0 in both.
     */
    private int delFlag;
    private Object districtCode;
    private Object districtName;
    private String id;
    private String name;
    private Object provinceCode;
    private Object provinceName;
    private Object regionId;
    private int status;
    /**
     * This is the only field with an explicit initializer. A fresh instance reports 1 from
     * getIsShowMore until setIsShowMore changes it, whereas every other int here reports 0. For
     * example, new StationInfoBean().getIsShowMore() returns 1 while getStatus() returns 0.
     */
    private int isShowMore = 1;
    private String tel;
    private Object updateBy;
    private String updateTime;

    public String getAddress() {
        return address;
    }

    public Object getAdminUser() {
        return adminUser;
    }

    /**
     * Returns the stored AgentBean reference itself, so changes made through it are seen by
     * anything else holding that same instance.
     */
    public AgentBean getAgent() {
        return agent;
    }

    public Object getAgentId() {
        return agentId;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public Object getCityName() {
        return cityName;
    }

    public String getContact() {
        return contact;
    }

    public String getCoordinate() {
        return coordinate;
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

    public Object getDistrictCode() {
        return districtCode;
    }

    public Object getDistrictName() {
        return districtName;
    }

    public String getId() {
        return id;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public String getName() {
        return name;
    }

    public Object getProvinceCode() {
        return provinceCode;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public Object getRegionId() {
        return regionId;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdminUser(Object adminUser) {
        this.adminUser = adminUser;
    }

    /**
     * Replaces the nested agent reference outright. Passing null detaches it, and agentId is left
     * untouched.
     */
    public void setAgent(AgentBean agent) {
        this.agent = agent;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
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

    public void setDistrictCode(Object districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any int, including 0, which overrides the default of 1. No range is enforced.
     */
    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionId(Object regionId) {
        this.regionId = regionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Nested static holder for one agent. Being static, it carries no reference to an enclosing
     * station and can be created on its own. Its getters and setters store and return values as
     * given.
     */
    public static class AgentBean {

        private String id;
        private String name;
        private String title;
        /**
         * type, point and freePoint are ints defaulting to 0. No code here ties freePoint to point
         * or keeps either within a range.
         */
        private int type;
        private int point;
        private Object description;
        private Object address;
        /**
         * regionId here is a String, while the enclosing station's regionId is an Object, so
         * comparing the two needs a conversion by the caller.
         */
        private String regionId;
        private Object coordinate;
        private Object adminUid;
        private Object parentId;
        private int freePoint;
        private Object status;
        /**
         * Unlike the station, this holder types delFlag, status and the audit fields as Object.
         * They can therefore be null, whereas the station's int counterparts cannot.
         */
        private Object delFlag;
        private Object phone;
        private Object joinTime;
        private Object updateBy;
        private Object updateTime;
        private Object createBy;
        private Object createTime;
        /**
         * children is an Object with no element type, so any list or tree it holds must be cast
         * and inspected by the caller.
         */
        private Object children;

        public Object getAddress() {
            return address;
        }

        public Object getAdminUid() {
            return adminUid;
        }

        public Object getChildren() {
            return children;
        }

        public Object getCoordinate() {
            return coordinate;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public Object getDescription() {
            return description;
        }

        public int getFreePoint() {
            return freePoint;
        }

        public String getId() {
            return id;
        }

        public Object getJoinTime() {
            return joinTime;
        }

        public String getName() {
            return name;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getPhone() {
            return phone;
        }

        public int getPoint() {
            return point;
        }

        public String getRegionId() {
            return regionId;
        }

        public Object getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAdminUid(Object adminUid) {
            this.adminUid = adminUid;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public void setCoordinate(Object coordinate) {
            this.coordinate = coordinate;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setFreePoint(int freePoint) {
            this.freePoint = freePoint;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoinTime(Object joinTime) {
            this.joinTime = joinTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
