/*
 * Loads the door-to-door service list for a request map and hands it to the view. Only the model
 * and view come through the constructor; the other four collaborators are written into @Inject
 * fields after construction, by DtdServiceActivityPresenter_MembersInjector. getDtdService gets
 * its scheduling from RxUtils.applySchedulers and adds no retry. On success it passes the list to
 * setDtdServiceAddData.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;
import com.ralvenex.medical.mvp.model.entity.DtdServiceEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DtdServiceActivityPresenter extends BasePresenter<DtdServiceActivityContract.Model, DtdServiceActivityContract.View> {
    /**
     * These fields are package-private so that the members injector in the same package can assign
     * them. They stay null between construction and injection.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DtdServiceActivityPresenter(DtdServiceActivityContract.Model model, DtdServiceActivityContract.View rootView) {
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

    public void getDtdService(Map<String, String> map) {
        mModel.getDtdService(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<DtdServiceEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<DtdServiceEntity> data) {
                        mRootView.setDtdServiceAddData(data);
                    }
                });
    }
}
