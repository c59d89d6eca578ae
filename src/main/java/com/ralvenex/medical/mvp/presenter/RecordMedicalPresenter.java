/*
 * Loads three kinds of record lists for one screen and passes each result to the view through
 * setOrAddData. Each loader asks the model for an Observable and runs the request on the io
 * scheduler. It retries failures, switches back to the main thread and binds the stream to the
 * view's activity, so the stream stops at DESTROY. The error handler given at construction is
 * handed to each new subscriber, so the loaders must run before onDestroy nulls it. The three
 * chains differ only in the model call and the element type of the returned list.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class RecordMedicalPresenter extends BasePresenter<RecordMedicalContract.Model, RecordMedicalContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;
    private boolean isTestReport;

    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView; the other
     * four collaborators are kept in fields that onDestroy clears.
     */
    @Inject
    public RecordMedicalPresenter(RecordMedicalContract.Model model, RecordMedicalContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and only then are the references dropped, so the presenter
        // holds no Application or manager objects once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setReportTest(boolean reportTest) {
        isTestReport = reportTest;
    }

    /**
     * The map goes to the model unchanged as the request parameters; this method neither reads nor
     * checks it.
     */
    public void getDoorRecord(Map<String, String> map) {
        // subscribeOn decides where the request runs wherever it sits in the chain.
        // RetryWithDelay(3, 2) resubscribes after a failure up to three times, two seconds apart,
        // so one call makes at most four attempts before the error reaches the subscriber.
        // observeOn comes after the retry so that the view update happens on the main thread.
        mModel.getDoorRecord(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<RecordDoorEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<RecordDoorEntity> listWrapper) {
                        // The received list goes to the view as is; whether it replaces or extends
                        // what is shown is decided by setOrAddData, not here.
                        mRootView.setOrAddData(listWrapper.list);
                    }
                });

    }

    /**
     * Same chain and retry rule as getDoorRecord; only the model call and the element type differ.
     */
    public void getHospitalRecord(Map<String, String> map) {
        mModel.getHospitalRecord(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<RecordMedicalEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<RecordMedicalEntity> listWrapper) {
                        mRootView.setOrAddData(listWrapper.list);
                    }
                });

    }

    /**
     * isRecordOrReport is forwarded to the model unchanged, and for both values the result is
     * typed as a HealthReportEntity list.
     */
    public void getDocumentData(boolean isRecordOrReport, Map<String, String> map) {
        mModel.getDocumentData(isRecordOrReport, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<HealthReportEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<HealthReportEntity> listWrapper) {
                        // All three loaders feed the same view method, so the view must accept
                        // lists of any of these element types.
                        mRootView.setOrAddData(listWrapper.list);
                    }
                });
    }
}
