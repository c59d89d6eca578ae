/*
 * Holds a model, a view and four field-injected collaborators for one screen, and offers no
 * request methods of its own. Its only behavior is onDestroy, which runs the base cleanup and then
 * clears the four fields. The fields are also null before member injection.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SinglePatientReportPresenter extends BasePresenter<SinglePatientReportContract.Model, SinglePatientReportContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Only model and view come through the constructor; the annotated fields are set afterwards.
     */
    @Inject
    public SinglePatientReportPresenter(SinglePatientReportContract.Model model, SinglePatientReportContract.View rootView) {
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
}
