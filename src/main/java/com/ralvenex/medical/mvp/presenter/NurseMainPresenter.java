/*
 * Loads nurse orders for caller-supplied parameters and passes the response to the view. The model
 * returns the request, RxUtils.applySchedulers binds it to the view, and a ResponseBoxSubscriber
 * built on the error handler delivers the result. The injected collaborators are released in
 * onDestroy.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.NurseMainContract;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NurseMainPresenter extends BasePresenter<NurseMainContract.Model, NurseMainContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public NurseMainPresenter(NurseMainContract.Model model, NurseMainContract.View rootView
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
        // Cleared after the base teardown; getNurseList must not run after this, because each
        // subscriber it creates takes the handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The map is forwarded to the model unchanged; on success the whole ListWrapper, not just its
     * list, goes to setNurseOrAddData, so the view receives every field the wrapper carries.
     */
    public void getNurseList(Map<String,String> map){
        mModel.getNurseList(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<NurseOrderListEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<NurseOrderListEntity> entityList) {
                        mRootView.setNurseOrAddData(entityList);
                    }
                });
    }
}
