/*
 * Holds one audio item as private fields with plain getters and setters and the implicit
 * no-argument constructor, so callers fill it through setters in any order and read values back
 * unchanged. No method validates, converts or derives a value, so fields that relate to each
 * other, such as storyId and seq, are kept consistent only by the caller.
 */
package com.dalsavia.lookingfor.bean;

public class AudioItemBean {
    private String audio;
    /**
     * Object-typed fields here accept any value and start as null, so readers need an instanceof
     * check before casting.
     */
    private Object createBy;
    /**
     * Timestamps are plain strings; this class does no parsing, so comparing them compares text.
     */
    private String createTime;
    private int delFlag;
    private Object homepage;
    private String id;
    /**
     * int with no range check, defaulting to 0, so an unset length cannot be told apart from a
     * zero one.
     */
    private int length;
    private Object lyric;
    /**
     * int, so a count above Integer.MAX_VALUE cannot be stored.
     */
    private int playCnt;
    private int seq;
    private int status;
    private String storyId;
    private String title;
    private Object updateBy;
    private String updateTime;
    /**
     * Independent of the audio field: setting video true leaves whatever audio holds, and a new
     * instance reports false.
     */
    private boolean video;

    public String getAudio() {
        return audio;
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

    public Object getHomepage() {
        return homepage;
    }

    public String getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public Object getLyric() {
        return lyric;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getTitle() {
        return title;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isVideo() {
        return video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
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

    public void setHomepage(Object homepage) {
        this.homepage = homepage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLyric(Object lyric) {
        this.lyric = lyric;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
