/*
 * Loads report entries from a parameter map and passes them to the view through setReportAddData.
 * Only model and view arrive through the constructor. The error handler and the other
 * collaborators are assigned to package-visible fields afterwards, so they stay null until member
 * injection has run and again after onDestroy.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.ReportContract;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReportPresenter extends BasePresenter<ReportContract.Model, ReportContract.View> {
    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Only model and view are taken here; the annotated fields are filled after construction.
     */
    @Inject
    public ReportPresenter(ReportContract.Model model, ReportContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getReportRead(Map<String, String> map) {
        // The map is passed to the model as is; the subscriber captures mErrorHandler at call
        // time, so this must run after injection and before onDestroy.
        mModel.getReportRead(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<ReportEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<ReportEntity> reportEntities) {
                        // The list is forwarded without inspection; what the view does with it is
                        // up to setReportAddData.
                        mRootView.setReportAddData(reportEntities);
                    }

                });
    }
}
