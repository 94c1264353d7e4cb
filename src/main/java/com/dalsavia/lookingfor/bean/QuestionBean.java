/*
 * Holds one question with its answer and keyword plus status fields as mutable values stored and
 * returned unchanged.
 */
package com.dalsavia.lookingfor.bean;

/**
 * Not Serializable and without equals or hashCode, so two instances holding the same id are
 * different keys in a HashMap or HashSet.
 */
public class QuestionBean {

    private String id;
    private String question;
    private String answer;
    private String keyword;
    private Object createBy;
    /**
     * The create and update times are Object here, where the other beans in this package use
     * String, so a caller must check their runtime type before formatting or comparing them.
     */
    private Object createTime;
    private Object updateBy;
    private Object updateTime;
    /**
     * status and delFlag default to 0 when never set.
     */
    private int status;
    private int delFlag;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getKeyword() {
        return keyword;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }
}
