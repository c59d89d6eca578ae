/*
 * Requests a page of income records and gives the resulting list to the view. The model builds the
 * request from a page and a size, RxUtils.applySchedulers binds it to the view, and a
 * ResponseBoxSubscriber using the error handler delivers the list. The injected collaborators are
 * cleared in onDestroy.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NurseIncomeDetailPresenter extends BasePresenter<NurseIncomeDetailContract.Model, NurseIncomeDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public NurseIncomeDetailPresenter(NurseIncomeDetailContract.Model model, NurseIncomeDetailContract.View rootView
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
        // Cleared after the base teardown; getIncomeRecord must not run after this, because its
        // subscriber takes the handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Page and size arrive as strings and go to the model untouched; this method neither parses
     * nor checks them, and the list reaches setIncomeData as received.
     */
    public void getIncomeRecord(String page,String size){
        mModel.getIncomeRecord(page,size)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<NurseIncomeDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<NurseIncomeDetailEntity> entityList) {
                        mRootView.setIncomeData(entityList);
                    }
                });
    }
}
