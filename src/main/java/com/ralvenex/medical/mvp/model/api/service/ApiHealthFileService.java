/*
 * Declares Retrofit GET endpoints for a person's health archive: basic info by card number, visit,
 * outpatient and hospital records, and two kinds of report lists with their details. Every path is
 * prefixed with Api.HEALTH_BASE_DOMAIN, which gives an absolute URL that Retrofit uses in place of
 * the client's base URL, so these calls reach the archive host whatever base URL the client was
 * built with. List calls take a query map and return a ListWrapper page, while detail calls take
 * single identifiers.
 */
package com.ralvenex.medical.mvp.model.api.service;

import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthInfoEntity;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorDetailEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalDetailEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalEntity;
import com.ralvenex.medical.mvp.model.entity.ReportDetailEntity;
import com.ralvenex.medical.mvp.model.entity.YXReportDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Map entries become query parameters as given, and Retrofit rejects a null key or value in a
 * QueryMap, so callers must drop absent filters from the map before calling.
 */
public interface ApiHealthFileService {
    /**
     * 获取个人基本信息
     * @param kh
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getIndex")
    Observable<BaseResponse<HealthInfoEntity>> getHealthFileInfo(@Query("kh") String kh);

    /**
     * 获取接诊记录
     * @return 就诊列表
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getJzjzjlList")
    Observable<BaseResponse<ListWrapper<RecordMedicalEntity>>> getHospitalRecord(
            @QueryMap Map<String, String> params);

    /**
     * 门诊记录(挂号缴费就诊完成)
     * @param params
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getJzjlList")
    Observable<BaseResponse<ListWrapper<RecordDoorEntity>>> getDoorRecord(
            @QueryMap Map<String, String> params);

    /**
     * 就诊记录详情
     * @param csid
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getMzjlDetail")
    Observable<BaseResponse<RecordDoorDetailEntity>> getRecordDetail(@Query("csid") String csid);

    /**
     * 医学检查报告列表
     * @param params
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getYxbgList")
    Observable<BaseResponse<ListWrapper<HealthReportEntity>>> getDocumentData(@QueryMap Map<String, String> params);

    /**
     * 医学检查报告详情
     * @param csid
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getYxbgDetail")
    Observable<BaseResponse<YXReportDetailEntity>> getYXReportDetail(@Query("csid") String csid);

    /**
     * Second report list, returning the same HealthReportEntity page type as getDocumentData from
     * a different path, so one item type serves both lists.
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getJybgList")
    Observable<BaseResponse<ListWrapper<HealthReportEntity>>> getTestDocumentData(@QueryMap Map<String, String> params);

    /**
     * Detail lookup keyed by two values; Retrofit leaves out a query parameter whose value is
     * null, so a missing bgdh is sent as no parameter rather than an empty one.
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getJybgDetail")
    Observable<BaseResponse<ReportDetailEntity>> getReportDetail(@Query("jzlsh") String jzlsh,
                                                                 @Query("bgdh") String bgdh);
    /**
     * 医院就诊记录
     * @param params
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getYyjlList")
    Observable<BaseResponse<ListWrapper<MedicalEntity>>> getMedicalRecord(@QueryMap Map<String, String> params);

    /**
     * 医院就诊记录详情
     * @param id
     * @return
     */
    @GET(Api.HEALTH_BASE_DOMAIN + "upms/medical/getYyjlDetail")
    Observable<BaseResponse<RecordMedicalDetailEntity>> getMedicalRecordDetail(@Query("jzlsh") String id);
}
