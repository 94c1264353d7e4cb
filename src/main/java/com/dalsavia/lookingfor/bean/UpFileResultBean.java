/*
 * Holds the response to a file upload: a status code, message, success flag and timestamp. The
 * nested ResultBean carries the uploaded image's URL and item id. Values are stored and returned
 * as given.
 */
package com.dalsavia.lookingfor.bean;

public class UpFileResultBean {

    private int code;
    /**
     * result stays null until set, so reading getResult().getImgUrl() needs a null check.
     */
    private ResultBean result;
    private Object isMaster;
    /**
     * Because the timestamp is a long, values above 2147483647 fit without overflow.
     */
    private long timestamp;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public Object getIsMaster() {
        return isMaster;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsMaster(Object isMaster) {
        this.isMaster = isMaster;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class ResultBean {

        private String imgUrl;
        private Object itemId;

        public String getImgUrl() {
            return imgUrl;
        }

        public Object getItemId() {
            return itemId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setItemId(Object itemId) {
            this.itemId = itemId;
        }
    }
}
