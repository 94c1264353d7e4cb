/*
 * Receives a request's parsed reply or, on failure, an error text.
 */
package com.dalsavia.lookingfor.api;

public interface ResultCallback<T> {

    void onSuccess(T t);

    void onError(String message);
}
