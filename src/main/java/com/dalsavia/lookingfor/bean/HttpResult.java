/*
 * Holds the three reply fields with getters only, so an instance is filled when a reply is read
 * and not changed afterwards.
 */
package com.dalsavia.lookingfor.bean;

/**
 * The reply of every JSON call: code 200 means success, message is the server's text and data the
 * payload.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints all three fields, with data through its own toString, so a null payload prints as
        // null.
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
