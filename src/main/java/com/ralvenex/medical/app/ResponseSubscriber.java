/*
 * An RxJava subscriber for unwrapped results of any type. It shows the loading overlay on
 * subscribe and hides it on completion or error. Every emitted value goes to onSuccess(T), with no
 * success check, followed by a refresh-complete event. Stream errors of type ApiException go
 * through onIntercept before the error handler, and all other errors go straight to it.
 */
package com.ralvenex.medical.app;

import com.ralvenex.medical.mvp.model.api.ApiException;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public abstract class ResponseSubscriber<T> extends ErrorHandleSubscriber<T> {
    /**
     * Loading is shown unless a constructor passes false.
     */
    private boolean showLoading = true;

    public ResponseSubscriber(RxErrorHandler mRxErrorHandler) {
        super(mRxErrorHandler);
    }

    public ResponseSubscriber(RxErrorHandler mRxErrorHandler, boolean showLoading) {
        super(mRxErrorHandler);
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        if (showLoading) {
            LoadingDialog.get().showLoading();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (showLoading) {
            LoadingDialog.get().hideLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (showLoading) {
            LoadingDialog.get().hideLoading();
        }
        // Only ApiException errors can be claimed by a subclass through onIntercept; other errors
        // always reach the error handler.
        if (t instanceof ApiException) {
            onError((ApiException) t);
        } else {
            super.onError(t);
        }
    }

    @Override
    public void onNext(T tBaseResponse) {
        onSuccess(tBaseResponse);
        // Posted after each emitted value, once its onSuccess has returned.
        EventBus.getDefault().post(true, EventBusTags.EVENT_REFRESH_COMPLETE);
    }

    private void onError(ApiException ex) {
        boolean intercept = onIntercept(ex);
        if (!intercept) {
            super.onError(ex);
        }
    }

    /**
     * Subclasses return true to handle an API failure themselves and skip the default error
     * handler.
     */
    protected boolean onIntercept(ApiException ex) {
        return false;
    }

    public void onSuccess(BaseResponse<T> mBaseResponse) {

    }

    public abstract void onSuccess(T t);

}
