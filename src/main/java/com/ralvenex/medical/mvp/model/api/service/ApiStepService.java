/*
 * Declares further Retrofit endpoints for questionnaires, hospital and department lookup, advance
 * data lists, nurse order receipt, intervention plans and reminders, home-service details and
 * assessment, income, health assessments and routine report details. Like the other service
 * interfaces, each method returns an Observable of BaseResponse and sends its request only on
 * subscription, with relative paths resolved against the client's base URL. Arguments travel as
 * query parameters, except that commitExamRegisterData sends a RequestQues body and
 * getDepartDetail fills the id path segment.
 */
package com.ralvenex.medical.mvp.model.api.service;

import com.ralvenex.medical.mvp.model.entity.AdvanceEntity;
import com.ralvenex.medical.mvp.model.entity.AdvanceWrapper;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DepartChildEntity;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.model.entity.DtdAssesmentEntity;
import com.ralvenex.medical.mvp.model.entity.DtdServiceDetailEntity;
import com.ralvenex.medical.mvp.model.entity.HealthAssessRecordEntity;
import com.ralvenex.medical.mvp.model.entity.HealthPlanDetailEntity;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;
import com.ralvenex.medical.mvp.model.entity.HealthRecordDetailEntity;
import com.ralvenex.medical.mvp.model.entity.InterveneEntity;
import com.ralvenex.medical.mvp.model.entity.MarkReportEntity;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.ralvenex.medical.mvp.model.entity.RequestQues;
import com.ralvenex.medical.mvp.model.entity.TraditionalProjectDetailEntity;
import com.ralvenex.medical.mvp.model.entity.TraditionalReportDetailEntity;
import com.ralvenex.medical.mvp.model.entity.WalletEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The three hospital and department methods repeat the same paths and types as in
 * ApiExpertService, so either interface reaches the same server calls. The two questionnaire
 * methods differ only in the type preset in their paths: 2 for registration and 3 for health
 * assessment. getAdvanceBodyData is the only GET besides getDepartDetail, and it takes the exam ID
 * as an int. getQuestionResultData sends its category under the key spelled exactly
 * quetionCategory, so respelling that key changes the request.
 */
public interface ApiStepService {
    /**
     * 获取专家注册问卷调查表
     *
     * @return 问卷调查表
     */
    @POST("evaluate/questionnaire?type=2")
    Observable<BaseResponse<List<QuestionEntity>>> getExamRegisterData();

    /**
     * 获取健康评估调查表
     *
     * @return 问卷调查表
     */
    @POST("evaluate/questionnaire?type=3")
    Observable<BaseResponse<List<QuestionEntity>>> getHealthAssesQuestions();

    /**
     * 保存注册问卷调查信息
     *
     * @param request 注册信息
     * @return
     */
    @POST("evaluate/register/submit")
    Observable<BaseResponse<Object>> commitExamRegisterData(@Body RequestQues request);

    /**
     * 获取医院/机构列表
     *
     * @return
     */
    @POST("mems/hospital/queryHospital")
    Observable<BaseResponse<List<DepartmentEntity>>> getDepartmentList();

    /**
     * 获取科室(部门)列表
     *
     * @param orgId 医院ID
     * @return
     */
    @POST("dept/list")
    Observable<BaseResponse<List<DepartChildEntity>>> getDepartmentChildData(@Query("orgId") String orgId);

    /**
     * 获取科室详细信息
     *
     * @param id
     * @return
     */
    @GET("upms/sysInstitution/info/{id}")
    Observable<BaseResponse<DepartmentEntity>> getDepartDetail(@Path("id") String id);

    /**
     * 营养专家获取全身胃气列表
     * @param ecId 体检编号
     * @return
     */
    @GET("upms/examDetail/listByType")
    Observable<BaseResponse<List<AdvanceEntity.AdvanceBodyEntity>>> getAdvanceBodyData(@Query("ecId") int ecId);

    /**
     * 营养专家获取胃气指标列表
     * @return
     */
    @POST("health/reportinfo/optionalProjectList")
    Observable<BaseResponse<List<AdvanceWrapper>>> getAdvanceData();

    /**
     * 回执接单
     * @return
     */
    @POST("serviceOrder/receiveService")
    Observable<BaseResponse<Object>> receiveNurseOrder(@Query("memsNurseServiceId") String memsNurseServiceId);

    /**
     * 获取干预列表
     * @param type 类型 1：待提醒 2：进行中 3：已完成
     * @param patientId 患者ID
     * @return
     */
    @POST("patientHealthyPlan/planList")
    Observable<BaseResponse<List<InterveneEntity>>> getInterveneData(
            @Query("type") int type,
            @Query("patientId") String patientId
    );
    /**
     * Uses the same path as getInterveneData but presets type to 1 in the URL and sends no
     * patientId. It therefore asks for plans awaiting a reminder without the patient parameter;
     * getInterveneData(1, id) is the per-patient form of the same request.
     */
    @POST("patientHealthyPlan/planList?type=1")
    Observable<BaseResponse<List<InterveneEntity>>> getInterveneWaitReminderData();

    /**
     * 提醒干预
     * @param id 计划ID
     * @return
     */
    @POST("patientHealthyPlan/remind")
    Observable<BaseResponse<Object>> reminderIntervene(@Query("id") String id);

    /**
     * 获取上门服务记录详情
     * @param appointmentId 预约ID
     * @return
     */
    @POST("cmms/appointment/queryDoctorAppointmentDetail")
    Observable<BaseResponse<DtdServiceDetailEntity>> getDoorServiceDetail(@Query("appointmentId") String appointmentId);

    /**
     * 上门服务确认人员
     * @param appointmentId 预约ID
     * @return
     */
    @POST("cmms/appointment/checkPerson")
    Observable<BaseResponse<Object>> confirmDoorServiceDetail(@Query("appointmentId") String appointmentId);

    /**
     * 绩效工资查看
     * @return
     */
    @POST("mems/nurseIncome")
    Observable<BaseResponse<WalletEntity>> getWalletInfo();

    /**
     * 获取计划列表
     * @return
     */
    @POST("patientHealthyPlan/expert/reportList")
    Observable<BaseResponse<MarkReportEntity>> getHealthPlanReports(@Query("signId") String signId);

    /**
     * 获取健康测评结果列表
     * @return
     */
    @POST("evaluate/assessmentList")
    Observable<BaseResponse<List<HealthAssessRecordEntity>>> getHealthAssessRecord(@Query("userId") String userId);

    /**
     * 获取健康测评详情
     * @return
     */
    @POST("evaluate/assessmentInfo")
    Observable<BaseResponse<HealthRecordDetailEntity>> getHealthAssessDetail(@Query("logId") String logId);

    /**
     * 获取患者问卷结果
     * @return
     */
    @POST("evaluate/patientQuestionnaire")
    Observable<BaseResponse<HealthQuestionEntity>> getQuestionResultData(@Query("userId") String userId,
                                                                         @Query("quetionCategory") String quetionCategory);
    /**
     * 上门服务评估反馈
     * @return
     */
    @POST("evaluate/assessment")
    Observable<BaseResponse<DtdAssesmentEntity>> getDoorServiceAssessment(
            @Query("appointmentId") String appointmentId,
            @Query("cmsUserId") String cmsUserId);

    /**
     * 获取文检报告详情
     * @return
     */
    @POST("health/reportinfo/routineReportInfo")
    Observable<BaseResponse<TraditionalReportDetailEntity>> getTraditionalReportDetail(@Query("reportId") String reportId);

    /**
     * 获取单个项目详情
     * @return
     */
    @POST("health/reportinfo/routineReportProjectInfo")
    Observable<BaseResponse<TraditionalProjectDetailEntity>> getTraditionalProjectDetail(
            @Query("projectCode") String projectCode, @Query("reportId") String reportId,
            @Query("projectType") String projectType
    );

    /**
     * 获取健康计划详情
     * @return
     */
    @POST("patientHealthyPlan/planDetail")
    Observable<BaseResponse<HealthPlanDetailEntity>> getHealthPlanDetail(@Query("id") String id);

}
