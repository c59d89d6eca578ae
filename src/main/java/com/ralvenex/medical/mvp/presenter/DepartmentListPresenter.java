/*
 * Loads the department list for one screen and hands it to the view. getDepartmentList takes the
 * observable from the model, runs it on the IO scheduler with retries, moves delivery to the main
 * thread and ties it to the view's destroy event. On success the list goes to setOrAddData. The
 * four collaborators are passed into the constructor and cleared in onDestroy after the base
 * teardown.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.DepartmentListContract;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class DepartmentListPresenter extends BasePresenter<DepartmentListContract.Model, DepartmentListContract.View> {
    /**
     * Passed to each ResponseBoxSubscriber as its error handler. It is null once onDestroy has
     * run.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public DepartmentListPresenter(DepartmentListContract.Model model, DepartmentListContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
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
        // Runs after super.onDestroy() so the base teardown still sees the fields set; the
        // presenter then holds no references to these collaborators.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * lastIdQueried is never read, because the model call takes no arguments. Every call issues
     * the same request, whatever value is passed.
     */
    public void getDepartmentList(int lastIdQueried) {
        // subscribeOn comes before retryWhen, so each resubscription made by a retry also runs on
        // the IO scheduler.
        mModel.getDepartmentList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<List<DepartmentEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<DepartmentEntity> data) {
                        // Runs on the main thread because of the observeOn above, so the view can
                        // update its widgets directly.
                        mRootView.setOrAddData(data);
                    }
                });
    }
}
