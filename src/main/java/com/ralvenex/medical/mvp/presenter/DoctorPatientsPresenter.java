/*
 * Loads the patient list shown to a doctor and hands it to the view. getDoctorPatients passes the
 * caller's request map and the current type to the model. It then runs the same pipeline as the
 * other presenters: IO scheduler, retry, main thread, bound to destroy. Finally it sends the list
 * to setPatientsAddData. The type is held between calls, and setType must be called before the
 * request it should affect.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class DoctorPatientsPresenter extends BasePresenter<DoctorPatientsContract.Model, DoctorPatientsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Defaults to 0 until setType is called. It is read each time getDoctorPatients builds a
     * request, so it is shared state across every later request.
     */
    private int type;
    @Inject
    public DoctorPatientsPresenter(DoctorPatientsContract.Model model
            , DoctorPatientsContract.View rootView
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
        // Cleared after the base teardown. The type field is left as it is, since it holds no
        // reference.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getDoctorPatients(Map<String, String> map) {
        // The map is forwarded untouched. type is read at the moment of this call, so a setType
        // made afterwards does not change a request that is already issued.
        mModel.getDoctorPatients(map,type).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<List<MyPatientsEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<MyPatientsEntity> data) {
                        mRootView.setPatientsAddData(data);
                    }
                });
    }
    /**
     * Any int is accepted and stored without a check. The model receives it as given on the next
     * request.
     */
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return type;
    }
}
