/*
 * An RxJava subscriber for BaseResponse-wrapped results. It shows the loading overlay on subscribe
 * and hides it on completion or a stream error. Each successful response is unwrapped into
 * onSuccess(T), then passed whole to onSuccess(BaseResponse). A failed response becomes an
 * ApiException that goes through onIntercept before the error handler. A refresh-complete event is
 * posted after every response.
 */
package com.ralvenex.medical.app;

import android.text.TextUtils;

import com.ralvenex.medical.mvp.model.api.ApiException;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.utils.RouterUtils;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public abstract class ResponseBoxSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {
    /**
     * Loading is shown unless a constructor passes false.
     */
    private boolean showLoading = true;

    public ResponseBoxSubscriber(RxErrorHandler mRxErrorHandler) {
        super(mRxErrorHandler);
    }

    public ResponseBoxSubscriber(RxErrorHandler mRxErrorHandler, boolean showLoading) {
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
        super.onError(t);
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // On success the unwrapped results are delivered first, then the whole response.
        if (tBaseResponse.isSuccess()) {
            TextUtils.isEmpty(tBaseResponse.getMsg());
            onSuccess(tBaseResponse.getResults());
            onSuccess(tBaseResponse);
        } else {
            // Code "401" starts the login screen, and the failure is still reported below.
            if ("401".equalsIgnoreCase(tBaseResponse.getCode())) {
                RouterUtils.startLoginActivity();
            }
            // This resolves to the private ApiException overload, which does not touch the loading
            // overlay.
            onError(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMsg()));

        }
        // Posted for successful and failed responses alike.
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
