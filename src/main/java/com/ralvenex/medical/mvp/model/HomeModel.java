/*
 * Model for the home screen, exposing three Retrofit requests: doctor statistics, one month's work
 * plan and one day's doctor orders. Each method gets ApiUserService from the repository manager
 * held by BaseModel and returns the service's Observable unchanged, so nothing is sent until a
 * caller subscribes. Gson and Application are held only until onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HomeContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DoctorHomeOrderEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorNumberEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<DoctorNumberEntity>> getDoctorStatics() {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getDoctorNumber();
    }

    @Override
    public Observable<BaseResponse<List<ScheduleInfoEntity>>> getMonthWorkPlan(int year, int month) {
        // Year and month pass to the service unchanged, with no range check done here.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getNurseMonthWorkPlan(year, month);
    }

    @Override
    public Observable<BaseResponse<DoctorHomeOrderEntity>> getDoctorDayOrder(String dateText) {
        // dateText is forwarded exactly as given, so its format is left to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getDoctorHomeOrder(dateText);
    }
}
