/*
 * Drives the doctor's home screen. refreshDoctorHomeData starts three separate requests:
 * statistics, the monthly work plan and the unread message count. Their results reach the view in
 * whatever order they finish. The work plan is also cached in mScheduleResult so getSchedulePlan
 * can answer per-day calendar lookups. Before the first plan arrives, getSchedulePlan returns {-1,
 * -1}.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.haibin.calendarview.Calendar;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.contract.HomeContract;
import com.ralvenex.medical.mvp.model.entity.DoctorHomeOrderEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorNumberEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Latest work-plan list. It is null before the first success and is replaced whole on each
     * later one.
     */
    private List<ScheduleInfoEntity> mScheduleResult;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void refreshDoctorHomeData(int year,int month) {
        // The requests are not chained, so a failing statistics call does not stop the plan or
        // unread-count updates.
        mModel.getDoctorStatics()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<DoctorNumberEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(DoctorNumberEntity data) {
                        mRootView.setStaticsData(data);
                    }
                });

        mModel.getMonthWorkPlan(year, month)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<ScheduleInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<ScheduleInfoEntity> data) {
                        // Stored before refreshSchedule, so any getSchedulePlan call made while
                        // the view redraws already reads this list.
                        mScheduleResult = data;
                        mRootView.refreshSchedule(data);
                    }
                });
        // The unread count goes through the shared DataManager, with the view's refreshUnreadMsg
        // as the callback, rather than through this presenter's model.
        DataManager.get().refreshUnreadMsgCount(mRootView::refreshUnreadMsg);
    }

    public void getDoctorDayOrder(String dateFrom) {
        mModel.getDoctorDayOrder(dateFrom)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<DoctorHomeOrderEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(DoctorHomeOrderEntity data) {
                        mRootView.refreshDayOrder(data);
                    }
                });
    }

    /**
     * Slot 0 gets timeTo of a matching drop-in entry and slot 1 gets timeTo2 of a matching other
     * entry; -1 means no match. For example, a day with only a drop-in entry ending at 18 yields
     * {18, -1}.
     */
    public int[] getSchedulePlan(Calendar calendar) {
        int[] result = {-1, -1};
        if (calendar.hasScheme() && mScheduleResult != null) {
            for (ScheduleInfoEntity doctorWorkplan : mScheduleResult) {
                // With hyphens removed, dateFrom matches only when calendar.toString() gives the
                // same digits with no separators.
                String dateFrom = doctorWorkplan.dateFrom.replace("-", "");
                if (dateFrom.equals(calendar.toString())) {
                    // If several entries share the day, later ones overwrite earlier ones in the
                    // same slot.
                    if (doctorWorkplan.isDropIn()) {
                        result[0] = doctorWorkplan.timeTo;
                    } else {
                        result[1] = doctorWorkplan.timeTo2;
                    }
                }
            }
        }
        return result;
    }
}
