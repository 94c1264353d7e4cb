/*
 * Holds one person record with address codes and names, verification fields and a list of
 * GuardianListBean entries, all as mutable fields stored and returned unchanged, with nothing
 * derived or cross-checked between them.
 */
package com.dalsavia.lookingfor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean walks guardianList, writing each GuardianListBean and its nested
 * FrontUserBean, so the list object and every Object-typed field must also hold Serializable
 * values or writeObject throws NotSerializableException; the default serialVersionUID changes with
 * any field change.
 */
public class KidInfoBean implements Serializable {

    private String id;
    private String uid;
    /**
     * guardianId and guardianList are separate fields, and no setter keeps them consistent, so one
     * can name an entry that the other does not contain.
     */
    private Object guardianId;
    private String name;
    private String nickname;
    /**
     * collectType, status, delFlag, kidOrOld, auth and verifyStatus are primitive ints that
     * default to 0, so a record that never received one of them cannot be told apart from one
     * where it was explicitly set to 0.
     */
    private int collectType;
    private int status;
    private int delFlag;
    private String display;
    private int kidOrOld;
    private String familyCert;
    /**
     * biomeId, bioId, bioName and bioPath are all Object and independent of each other; setting
     * one leaves the rest as they were.
     */
    private Object biomeId;
    private Object bioId;
    private String qrCodeUrl;                //二维码值
    private String openid;
    private Object ifbind;
    private String sex;
    private Object bind;
    private String pic;
    private Object regTime;
    /**
     * auth, verifyStatus and authReason are set separately, so a status can change while an older
     * reason string is still stored.
     */
    private int auth;
    private String idCard;
    /**
     * birthday is a String while age is an Object, and age is never computed from birthday; a
     * caller that updates one must update the other itself.
     */
    private String birthday;
    private String relation;
    private Object age;
    private Object bioName;
    private Object bioPath;
    /**
     * collectTime, collectYear and collectMonth are separate Object fields; nothing splits
     * collectTime into year and month or rebuilds it from them.
     */
    private Object collectTime;
    private String address;
    private String collectAddr;
    private Object blood;
    private Object agentId;
    private Object createBy;
    private String createTime;
    private Object updateBy;
    private String updateTime;
    private int verifyStatus;
    private String authReason;
    private Object collectYear;
    private Object collectMonth;
    /**
     * Each region is stored both as a code and as a name in separate fields, so changing a code
     * through its setter does not change the matching name.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String provinceName;
    private String cityName;
    private String districtName;
    private Object agent;
    private String familyAddr;
    private String birthCert;
    /**
     * token is an Object here, while FrontUserBean and UserBean hold their tokens as String, so
     * passing a value between them needs an instanceof check.
     */
    private Object token;
    /**
     * Null until setGuardianList is called; the field keeps whatever List instance it is given,
     * including an empty one.
     */
    private List<GuardianListBean> guardianList;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public Object getGuardianId() {
        return guardianId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCollectType() {
        return collectType;
    }

    public int getStatus() {
        return status;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDisplay() {
        return display;
    }

    public int getKidOrOld() {
        return kidOrOld;
    }

    public String getFamilyCert() {
        return familyCert;
    }

    public Object getBiomeId() {
        return biomeId;
    }

    public Object getBioId() {
        return bioId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getOpenid() {
        return openid;
    }

    public Object getIfbind() {
        return ifbind;
    }

    public String getSex() {
        return sex;
    }

    public Object getBind() {
        return bind;
    }

    public String getPic() {
        return pic;
    }

    public Object getRegTime() {
        return regTime;
    }

    public int getAuth() {
        return auth;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRelation() {
        return relation;
    }

    public Object getAge() {
        return age;
    }

    public Object getBioName() {
        return bioName;
    }

    public Object getBioPath() {
        return bioPath;
    }

    public Object getCollectTime() {
        return collectTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCollectAddr() {
        return collectAddr;
    }

    public Object getBlood() {
        return blood;
    }

    public Object getAgentId() {
        return agentId;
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

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getAuthReason() {
        return authReason;
    }

    public Object getCollectYear() {
        return collectYear;
    }

    public Object getCollectMonth() {
        return collectMonth;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Object getAgent() {
        return agent;
    }

    public String getFamilyAddr() {
        return familyAddr;
    }

    public String getBirthCert() {
        return birthCert;
    }

    public Object getToken() {
        return token;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean,
     * and callers must handle a null return when the list was never set.
     */
    public List<GuardianListBean> getGuardianList() {
        return guardianList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGuardianId(Object guardianId) {
        this.guardianId = guardianId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setKidOrOld(int kidOrOld) {
        this.kidOrOld = kidOrOld;
    }

    public void setFamilyCert(String familyCert) {
        this.familyCert = familyCert;
    }

    public void setBiomeId(Object biomeId) {
        this.biomeId = biomeId;
    }

    public void setBioId(Object bioId) {
        this.bioId = bioId;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setIfbind(Object ifbind) {
        this.ifbind = ifbind;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBind(Object bind) {
        this.bind = bind;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRegTime(Object regTime) {
        this.regTime = regTime;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public void setBioName(Object bioName) {
        this.bioName = bioName;
    }

    public void setBioPath(Object bioPath) {
        this.bioPath = bioPath;
    }

    public void setCollectTime(Object collectTime) {
        this.collectTime = collectTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectAddr(String collectAddr) {
        this.collectAddr = collectAddr;
    }

    public void setBlood(Object blood) {
        this.blood = blood;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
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

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setAuthReason(String authReason) {
        this.authReason = authReason;
    }

    public void setCollectYear(Object collectYear) {
        this.collectYear = collectYear;
    }

    public void setCollectMonth(Object collectMonth) {
        this.collectMonth = collectMonth;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setAgent(Object agent) {
        this.agent = agent;
    }

    public void setFamilyAddr(String familyAddr) {
        this.familyAddr = familyAddr;
    }

    public void setBirthCert(String birthCert) {
        this.birthCert = birthCert;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list are seen here as well.
     */
    public void setGuardianList(List<GuardianListBean> guardianList) {
        this.guardianList = guardianList;
    }
}
