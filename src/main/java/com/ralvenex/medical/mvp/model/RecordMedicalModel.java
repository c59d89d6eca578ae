/*
 * Serves the health-record screen with three requests to the health file API service: hospital
 * records, door records and health report documents. Each method forwards the parameter map and
 * returns the service's Observable untouched, with results wrapped in a ListWrapper inside a
 * BaseResponse. Gson and Application arrive through the constructor and are released in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 用户健康档案Model
 */
@ActivityScope
public class RecordMedicalModel extends BaseModel implements RecordMedicalContract.Model {
    private Gson mGson;
    private Application mApplication;
    @Inject
    public RecordMedicalModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Nulls the held references after the base cleanup, so the model is not expected to serve
     * requests after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ListWrapper<RecordMedicalEntity>>> getHospitalRecord(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiHealthFileService.class).getHospitalRecord(params);
    }

    @Override
    public Observable<BaseResponse<ListWrapper<RecordDoorEntity>>> getDoorRecord(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiHealthFileService.class).getDoorRecord(params);
    }

    /**
     * isMakeShift picks the endpoint. true calls getTestDocumentData(params) and false calls
     * getDocumentData(params). Both take the same map and return the same response type, so
     * callers see no difference in shape.
     */
    @Override
    public Observable<BaseResponse<ListWrapper<HealthReportEntity>>> getDocumentData(boolean isMakeShift, Map<String, String> params) {
        return  isMakeShift?mRepositoryManager.obtainRetrofitService(ApiHealthFileService.class)
                .getTestDocumentData(params):mRepositoryManager.obtainRetrofitService(ApiHealthFileService.class)
                .getDocumentData(params);
    }
}
