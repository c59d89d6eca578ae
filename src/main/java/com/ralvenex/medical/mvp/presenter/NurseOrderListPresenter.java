/*
 * Loads the nurse order list for its view: getNurseList hands the request parameters to the model,
 * runs the call on the schedulers RxUtils sets up for the view, and passes the wrapped result to
 * setNurseOrAddData. Failures go to ResponseBoxSubscriber with the injected error handler instead
 * of the view. The helper references are cleared in onDestroy after the base teardown.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.NurseOrderListContract;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NurseOrderListPresenter extends BasePresenter<NurseOrderListContract.Model, NurseOrderListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public NurseOrderListPresenter(NurseOrderListContract.Model model, NurseOrderListContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * params are passed to the model unchanged; each call is a new subscription, so every call
     * that succeeds reaches the view.
     */
    public void getNurseList(Map<String, String> params) {
        mModel.getNurseList(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<NurseOrderListEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<NurseOrderListEntity> entityList) {
                        // The whole ListWrapper goes to the view, not just its list.
                        mRootView.setNurseOrAddData(entityList);
                    }
                });
    }
}
