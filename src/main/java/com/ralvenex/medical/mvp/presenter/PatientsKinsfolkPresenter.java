/*
 * Presenter for the patient-kin screen: the injected model and view go to BasePresenter, and the
 * error handler, application, image loader and app manager are kept beside them. It adds no
 * requests; its only logic is clearing those four references on destroy.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PatientsKinsfolkPresenter extends BasePresenter<PatientsKinsfolkContract.Model, PatientsKinsfolkContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger supplies every argument, with the model and view from the activity scope.
     */
    @Inject
    public PatientsKinsfolkPresenter(PatientsKinsfolkContract.Model model, PatientsKinsfolkContract.View rootView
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
        // The base teardown runs before the helper fields are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
