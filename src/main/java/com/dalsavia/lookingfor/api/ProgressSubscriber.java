/*
 * An RxJava subscriber that forwards each result to a ResultCallback and manages a LoadingHandler
 * dialog, shown on start and hidden on completion or error. Implementing CancelCallback lets the
 * dialog unsubscribe it when cancelled, which stops further delivery.
 */
package com.dalsavia.lookingfor.api;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * @describe 订阅者子类，自定义一个处理错误和显示加载条的类
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements CancelCallback {
    private Context context;
    private ResultCallback callback;
    private LoadingHandler loadingHandler;

    /**
     * The application context is kept for toasts, while the original context goes to
     * LoadingHandler. That context must therefore be an Activity when isShowDialog is true, and a
     * null isShowDialog fails on unboxing.
     */
    public ProgressSubscriber(ResultCallback callback, Context context, Boolean isShowDialog) {
        this.callback = callback;
        this.context = context.getApplicationContext();
        this.loadingHandler = (isShowDialog ? new LoadingHandler(context, this, true) : null);
    }

    private void showLoading() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Dropping the handler after the first hide makes any repeated hide do nothing, and later
     * shows do nothing as well.
     */
    private void hideLoading() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(2).sendToTarget();
            loadingHandler = null;
        }
    }

    @Override
    public void cancel() {
        if (!this.isUnsubscribed())
            this.unsubscribe();
    }

    //订阅开始时显示加载条
    @Override
    public void onStart() {
        showLoading();
    }

    //订阅结束时移除加载条
    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable throwable)
    {
        if (throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException) {
            Toast.makeText(context, "无法连接到服务器，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        if (callback != null)
            callback.onError(throwable + "");

        hideLoading();

    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }
}
