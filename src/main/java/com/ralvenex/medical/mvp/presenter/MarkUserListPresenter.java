/*
 * Loads one page of users waiting to be marked and hands that list to the view. The model supplies
 * the request as an observable, RxUtils.applySchedulers binds it to the view, and a
 * ResponseBoxSubscriber built on the injected error handler delivers the result. The collaborators
 * held here are cleared in onDestroy, so requests belong to the span between injection and
 * destruction.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.MarkUserListContract;
import com.ralvenex.medical.mvp.model.entity.MarkUserEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MarkUserListPresenter extends BasePresenter<MarkUserListContract.Model, MarkUserListContract.View> {
    /**
     * Every subscriber this presenter creates is given this handler, so it must still be set when
     * a request starts.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MarkUserListPresenter(MarkUserListContract.Model model, MarkUserListContract.View rootView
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
        // These references are dropped after the base teardown so the application and managers are
        // not held by this activity-scoped presenter; getWaitMarkUserData must not run after this
        // point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The page number reaches the model unchanged, and on success the list goes to setMarkUserData
     * as received, with no filtering or merging here.
     */
    public void getWaitMarkUserData(int page){
        mModel.getWaitMarkUserData(page)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<MarkUserEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<MarkUserEntity> entityList) {
                        mRootView.setMarkUserData(entityList);
                    }
                });
    }
}
