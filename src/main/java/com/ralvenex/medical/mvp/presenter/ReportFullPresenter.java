/*
 * Fetches the entries for one id and passes them to the view with setNewData. The request chain is
 * shaped by RxUtils.applySchedulers, with the view passed in. Errors go through the handler held
 * in mErrorHandler, which onDestroy later clears.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.ReportFullContract;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReportFullPresenter extends BasePresenter<ReportFullContract.Model, ReportFullContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    @Inject
    public ReportFullPresenter(ReportFullContract.Model model, ReportFullContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are dropped, matching the order used by the
        // other presenters.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The id is passed to the model unchanged; no retryWhen appears in this chain itself, unlike
     * the loaders of RecordMedicalPresenter.
     */
    public void getInspectMasterData(String id) {
        mModel.getInspectMasterData(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<ReportProjectEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<ReportProjectEntity> reportProjectEntities) {
                        // The whole list reaches the view in one call; setNewData is the only view
                        // method this presenter uses.
                        mRootView.setNewData(reportProjectEntities);
                    }
                });

    }
}
