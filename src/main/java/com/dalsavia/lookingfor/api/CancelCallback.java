/*
 * A single hook for stopping work in progress; ProgressSubscriber implements it by unsubscribing.
 */
package com.dalsavia.lookingfor.api;

public interface CancelCallback {
    void cancel();
}
