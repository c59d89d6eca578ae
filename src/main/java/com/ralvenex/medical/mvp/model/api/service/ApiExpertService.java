/*
 * Declares the Retrofit endpoints for login, account setup, hospital and department lookup,
 * profile and password changes, the expert review of users' signs, and report reading. Every
 * method returns an RxJava Observable wrapping a BaseResponse, and Retrofit sends nothing until
 * that Observable is subscribed. Paths are relative, so they resolve against the base URL the
 * Retrofit instance was built with. The review flow runs from getMarkInfo and the user lists to
 * per-user and per-sign detail, then to confirmMark or one of the three submit methods, which all
 * post to the same path with different bodies.
 */
package com.ralvenex.medical.mvp.model.api.service;

import com.ralvenex.medical.mvp.model.api.request.RegisterTypeRequest;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.api.request.RequestFollowMark;
import com.ralvenex.medical.mvp.model.api.request.RequestReferMark;
import com.ralvenex.medical.mvp.model.api.request.UserNurseRequest;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DepartChildEntity;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.model.entity.InspectionDetailEntity;
import com.ralvenex.medical.mvp.model.entity.MarkDetailEntity;
import com.ralvenex.medical.mvp.model.entity.MarkNumEntity;
import com.ralvenex.medical.mvp.model.entity.MarkRecordEntity;
import com.ralvenex.medical.mvp.model.entity.MarkUserDetailEntity;
import com.ralvenex.medical.mvp.model.entity.MarkUserEntity;
import com.ralvenex.medical.mvp.model.entity.ProjectEntity;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.mvp.model.entity.TokenEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Most POST methods here carry their arguments as query parameters rather than a body. Only
 * registerTypeInfo, updateUserInfo and the three submit methods send a JSON body, and uploadFile
 * sends one multipart part. firstSetLoginPwd and changePwdByCode hit the same path with the same
 * newPassWord parameter, so either reaches the same server operation. checkVersionUpdate presets
 * type=3 in its path, and int arguments such as status 1 or 2 are written as decimal text in the
 * query.
 */
public interface ApiExpertService {
    /**
     * 获取验证码
     * @param phone 手机号
     * @return
     */
    @GET("oauth/user/getCode")
    Observable<BaseResponse<Object>> getVerifyCode(@Query("phone") String phone);

    /**
     * 验证验证码
     * @param mobile 手机号
     * @param smsCode 验证码
     * @return
     */
    @POST("mems/user/validCode")
    Observable<BaseResponse<Object>> verifyCode(@Query("phone") String mobile, @Query("code") String smsCode);

    /**
     * 账号+密码 获取口令
     * @param params
     * @return
     */
    @POST("oauth/token")
    Observable<BaseResponse<TokenEntity>> getTokenPwd(@QueryMap Map<String, String> params);

    /**
     * 获取医院/机构列表
     * @return
     */
    @POST("mems/hospital/queryHospital")
    Observable<BaseResponse<List<DepartmentEntity>>> getDepartmentList();


    /**
     * 获取科室列表
     * @param orgId 医院ID
     * @return
     */
    @POST("dept/list")
    Observable<BaseResponse<List<DepartChildEntity>>> getDepartmentChildData(@Query("orgId") String orgId);

    /**
     * 获取科室详细信息
     * @param id
     * @return
     */
    @GET("upms/sysInstitution/info/{id}")
    Observable<BaseResponse<DepartmentEntity>> getDepartDetail(@Path("id") String id);

    /**
     * 专家填写信息
     * @param request 专家身份信息
     * @return
     */
    @POST("mems/user/authentication")
    Observable<BaseResponse<Object>> registerTypeInfo(@Body RegisterTypeRequest request);

    /**
     * 上传文件
     * @param fileMultipart 文件
     * @return 文件链接
     */
    @Multipart
    @POST("upload/uploadFiles")
    Observable<BaseResponse<List<String>>> uploadFile(@Part MultipartBody.Part fileMultipart);

    /**
     * 设置首次登陆密码
     * @param password 初始密码
     * @return
     */
    @POST("mems/user/updatePassWord")
    Observable<BaseResponse<Object>> firstSetLoginPwd(@Query("newPassWord") String password);

    /**
     * 获取用户信息
     * @return
     */
    @POST("mems/user/info")
    Observable<BaseResponse<UserEntity>> getUserInfo();

    /**
     * 修改用户信息
     * @param request 用户信息请求
     * @return
     */
    @POST("mems/user/updatemedical")
    Observable<BaseResponse<Object>> updateUserInfo(@Body UserNurseRequest request);

    /**
     * 检查版本更新
     * @return
     */
    @POST("app/getLatestVersion?type=3")
    Observable<BaseResponse<VersionBean>> checkVersionUpdate();

    /**
     * 修改密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return
     */

    @POST("mems/user/valid/updatePassWord")
    Observable<BaseResponse<Object>> changePwdByOld(@Query("oldPassWord") String oldPwd,
                                                    @Query("newPassWord") String newPwd);

    /**
     * 密码登录修改密码
     * @param newPwd 新密码
     * @return
     */
    @POST("mems/user/updatePassWord")
    Observable<BaseResponse<Object>> changePwdByCode(@Query("newPassWord") String newPwd);

    /**
     * 忘记密码 修改密码
     * @param mobile 手机号
     * @param smsCode 验证码
     * @param newPwd 新密码
     * @return
     */
    @POST("mems/user/updatePassWordByPhone")
    Observable<BaseResponse<Object>> forgotPwdByCode(@Query("phone") String mobile,
                                                     @Query("code") String smsCode,
                                                     @Query("newPassWord") String newPwd);

    /**
     * 专家获取工作台数据
     * @return
     */
    @POST("mems/expert/home")
    Observable<BaseResponse<MarkNumEntity>> getMarkInfo();

    /**
     * 专家获取待审核用户数据
     * @param status 状态 1: 待审核 2： 已审核
     * @return
     */
    @POST("mems/expert/userList")
    Observable<BaseResponse<List<MarkUserEntity>>> getWaitMarkUserData(@Query("status") int status);

    /**
     * 专家获取体检报告列表
     * @param signId 答复ID
     * @return
     */
    @POST("mems/expert/reportList")
    Observable<BaseResponse<MarkDetailEntity>> getMarkDetail(@Query("signId") String signId);

    /**
     * 专家获取待审核用户详细数据
     * @param userId 用户id
     * @param status 类型 1： 待审核 2： 已审核
     * @return
     */
    @POST("mems/expert/signList")
    Observable<BaseResponse<MarkUserDetailEntity>> getMarkUserDetail(@Query("userId") String userId, @Query("status") int status);

    /**
     * 获取同意干预详情
     * @param id 记录ID
     * @return
     */
    @POST("mems/expert/signRecordInfo")
    Observable<BaseResponse<MarkRecordEntity>> getMarkRecordDetail(@Query("id") String id);

    /**
     * 更新标记干预详情
     * @param id 记录ID
     * @param status 健康状态 1： 恢复 2： 观察  3：复查 4：转诊 5：其他
     * @return
     */
    @POST("mems/expert/updateSignRecord")
    Observable<BaseResponse<Object>> updateMarkRecord(@Query("healthyStatus") int status, @Query("id") String id);

    /**
     * 确认标记
     * @param signId
     * @return
     */
    @POST("mems/expert/confirmSign")
    Observable<BaseResponse<Object>> confirmMark(@Query("signId") String signId);

    /**
     * 提交建议
     * @param request
     * @return
     */
    @POST("mems/expert/submitSign")
    Observable<BaseResponse<Object>> commitAdvanceMark(@Body RequestAdvanceMark request);

    /**
     * Posts to the same submitSign path as commitAdvanceMark, so the server can tell the kinds
     * apart only from the body. RequestReferMark defaults type to 2 and adds referralType, while
     * the advance and follow bodies default type to 1 and carry interveneType instead.
     */
    @POST("mems/expert/submitSign")
    Observable<BaseResponse<Object>> commitReferMark(@Body RequestReferMark request);

    /**
     * This third submitSign variant sends RequestFollowMark with healthyStatus preset to 4 and
     * interveneType preset to 2. That class has no filter step like RequestAdvanceMark's, so each
     * ProjectInner proposalTime is sent as it was set.
     */
    @POST("mems/expert/submitSign")
    Observable<BaseResponse<Object>> commitFollowMark(@Body RequestFollowMark request);

    /**
     * 获取专家建议项目列表
     * @param signId 答复ID
     * @return
     */
    @POST("mems/expert/projectList")
    Observable<BaseResponse<List<ProjectEntity>>> getSignInnerProject(@Query("signId") String signId);

    /**
     * Fetches one report by its string reportId from the health/reportinfo group, which also
     * serves the PDF, per-target and project-list calls below and the routine report calls in
     * ApiStepService.
     */
    @POST("health/reportinfo/reportInfo")
    Observable<BaseResponse<ReportReadDetailEntity>> getReportDetail(@Query("reportId") String reportId);

    /**
     * Returns a list of strings for the report rather than a single value, so callers have to
     * handle an empty list as well as several entries.
     */
    @POST("health/reportinfo/getReportPdf")
    Observable<BaseResponse<List<String>>> getReportPdf(@Query("reportId") String reportId);

    /**
     * Needs both identifiers: reportId as text and projectId as an int, which Retrofit writes in
     * decimal; for example, projectId 12 becomes projectId=12 in the query.
     */
    @POST("health/reportinfo/reportTargetInfo")
    Observable<BaseResponse<InspectionDetailEntity>> getInspectDocDetail(@Query("reportId") String reportId, @Query("projectId") int projectId);

    /**
     * Returns the same List<ProjectEntity> payload type as getSignInnerProject, but keyed by
     * reportId instead of signId.
     */
    @POST("health/reportinfo/reportInfoDetail")
    Observable<BaseResponse<List<ProjectEntity>>> getInspectMasterData(@Query("reportId") String reportId);

}
