/*
 * A Retrofit service interface that declares the HTTP endpoints the medical app calls for the
 * signed-in user. It covers obtaining a token by password, verification code or WeChat binding,
 * password changes, file upload, IM registration and push id, config and version checks, work
 * schedules, service orders, patients, health reports, messages, and Alipay wallet withdrawal.
 * Retrofit generates the implementation, and each method returns an RxJava Observable of
 * BaseResponse wrapping the payload type. With Retrofit's RxJava adapter the request is sent only
 * when the Observable is subscribed. Most POST endpoints send their arguments as URL query
 * parameters rather than a body, and the interface holds no state of its own.
 */
package com.ralvenex.medical.mvp.model.api.service;

import com.ralvenex.medical.mvp.model.api.request.RegisterTypeRequest;
import com.ralvenex.medical.mvp.model.api.request.SuggestionRequest;
import com.ralvenex.medical.mvp.model.api.request.UserNurseRequest;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ConfigEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorHomeOrderEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorNumberEntity;
import com.ralvenex.medical.mvp.model.entity.DtdServiceEntity;
import com.ralvenex.medical.mvp.model.entity.ExamineUploadingEntity;
import com.ralvenex.medical.mvp.model.entity.InspectionDetailEntity;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MessageEntity;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;
import com.ralvenex.medical.mvp.model.entity.NurseNumberEntity;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.OrderListDetailsEntity;
import com.ralvenex.medical.mvp.model.entity.OutpatientEntity;
import com.ralvenex.medical.mvp.model.entity.PatientEntity;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.mvp.model.entity.RongTokenEntity;
import com.ralvenex.medical.mvp.model.entity.RuiCiDocEntity;
import com.ralvenex.medical.mvp.model.entity.ScanResultEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.model.entity.TokenEntity;
import com.ralvenex.medical.mvp.model.entity.TraditionalReportEntity;
import com.ralvenex.medical.mvp.model.entity.UserCacheEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.model.entity.UserRelativesBean;
import com.ralvenex.medical.mvp.model.entity.VersionBean;
import com.ralvenex.medical.mvp.model.entity.WithDrawBindEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <pre>
 *     desc   : 用户的相关API接口
 * </pre>
 */

public interface ApiUserService {

    /**
     * Every entry of the map becomes a query parameter on an otherwise empty POST, so the caller
     * decides which login fields are sent. Retrofit rejects a null key or null value in a QueryMap
     * when it builds the request, so callers must not put unset fields into the map. The result is
     * a TokenEntity inside BaseResponse.
     */
    @POST("oauth/token")
    public Observable<BaseResponse<TokenEntity>> getTokenPwd(@QueryMap Map<String, String> map);

    /**
     * This looks up cached user data by an IM identifier passed as the imId query parameter. If
     * imId is null, Retrofit leaves the parameter out of the URL entirely instead of sending an
     * empty value.
     */
    @POST("mems/user/getInfoByImId")
    public Observable<BaseResponse<UserCacheEntity>> getImUserInfo(@Query("imId") String imId);

    /**
     * This is the only login-related call here that uses GET; it sends the phone number as a query
     * parameter. The payload is typed as Object, so no data shape is bound, and callers can rely
     * only on the BaseResponse wrapper.
     */
    @GET("oauth/user/getCode")
    public Observable<BaseResponse<Object>> getVerifyCode(@Query("phone") String phone);

    /**
     * Code-based login uses the same free-form QueryMap pattern as the password login and returns
     * the same TokenEntity type. Both login paths can therefore feed one token-handling routine,
     * while the keys each endpoint expects stay the caller's responsibility.
     */
    @POST("oauth/user/validCode/login")
    public Observable<BaseResponse<TokenEntity>> getTokenCode(@QueryMap Map<String, String> map);

    /**
     * Binding a WeChat account also returns a TokenEntity, so a successful bind produces a token
     * just as the two login calls do.
     */
    @POST("oauth/user/bind/account")
    public Observable<BaseResponse<TokenEntity>> getTokenBindWechat(@QueryMap Map<String, String> map);

    /**
     * Phone, code and new password all travel in one request as query parameters. The reset
     * therefore happens in a single call, separate from the standalone code check on the next
     * endpoint.
     */
    @POST("mems/user/updatePassWordByPhone")
    public Observable<BaseResponse<Object>> forgotPwdByCode(@Query("phone") String phone, @Query("code") String code, @Query("passWord") String passWord);

    /**
     * This checks a phone and code pair on its own endpoint without sending a new password. Its
     * Object payload means success can only be read from the response wrapper.
     */
    @POST("mems/user/validCode")
    public Observable<BaseResponse<Object>> verifyCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * This builds exactly the same request as changePwdByCode: the same path and the single
     * newPassWord parameter. No phone, code or old password is sent, so the call carries no
     * credential of its own beyond the new value.
     */
    @POST("mems/user/updatePassWord")
    public Observable<BaseResponse<Object>> firstSetLoginPwd(@Query("newPassWord") String newPassWord);

    /**
     * This is identical on the wire to firstSetLoginPwd. The two methods differ only in name, so
     * changing the path or the parameter of one leaves the other untouched.
     */
    @POST("mems/user/updatePassWord")
    public Observable<BaseResponse<Object>> changePwdByCode(@Query("newPassWord") String newPassWord);

    /**
     * Unlike the two updatePassWord calls above, this goes to the valid/updatePassWord path and
     * sends the old password alongside the new one as query parameters.
     */
    @POST("mems/user/valid/updatePassWord")
    public Observable<BaseResponse<Object>> changePwdByOld(@Query("oldPassWord") String oldPassWord, @Query("newPassWord") String newPassWord);

    //  图片上传   自用

    /**
     * 上传图片  单张
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("upload/uploadFiles")
    Observable<BaseResponse<List<String>>> uploadFile(@Part MultipartBody.Part file);

    //  注销

    @POST("mems/user/delete")
    Observable<BaseResponse<Object>> destroyAccount();

    //  融云     自用

    /**
     * 获取融云
     *
     * @param userId
     * @param userName
     * @param userPortrait
     * @return
     */
    @FormUrlEncoded
    @POST("im/register")
    Observable<BaseResponse<RongTokenEntity>> getRongToken(@Field("id") String userId, @Field("name") String userName, @Field("portrait") String userPortrait);

    //  提交极光推送id    自用

    @POST("mems/saveJPushId")
    Observable<BaseResponse<Object>> postJpushId(@Query("pushId") String pushId);

    //  APP相关配置数据        自用

    @GET("upms/sysGlobalSetting/getAllSetting")
    public Observable<BaseResponse<List<ConfigEntity>>> getConfigData();

    // 校验版本号    自用

    @POST("app/getLatestVersion?type=2")
    Observable<BaseResponse<VersionBean>> checkVersionUpdate();

    //   ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓       医生相关接口  ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓


    //  用户信息相关

    @POST("oauth/refreshToken")
    Observable<BaseResponse<String>> refresRongToken();

    /**
     * The date string goes out verbatim as the date query parameter, with only URL encoding
     * applied by Retrofit. The interface enforces no format, so callers must supply whatever form
     * the endpoint parses.
     */
    @POST("home/doctorDaily")
    Observable<BaseResponse<DoctorHomeOrderEntity>> getDoctorHomeOrder(@Query("date") String date);

    /**
     * This takes no arguments and returns a UserEntity. The same method serves both the doctor and
     * the nurse screens, since nothing in the request distinguishes the role.
     */
    @POST("mems/user/info")
    Observable<BaseResponse<UserEntity>> getDoctorOrNurseInfo();

    //医生端我的患者列表
    @POST("patient/list")
    Observable<BaseResponse<List<MyPatientsEntity>>> getDoctorPatients(@QueryMap Map<String, String> map);

    //订单详情提交
    @POST("serviceOrder/confirmBloodSample")
    Observable<BaseResponse<Object>> orderDetailsCommit(@QueryMap Map<String, String> map);

    /**
     * 上传交接信息
     *
     * @param body
     * @return
     */
    @POST("serviceOrder/uploadHandover")
    Observable<BaseResponse<Object>> orderCommitUpLoading(@Body MultipartBody body);

    //确认用户信息
    @POST("serviceOrder/confirmUserInfo")
    Observable<BaseResponse<Object>> confirmUserInfo(@Query("memsNurseServiceId") String memsNurseServiceId);

    //删除订单服务
    @POST("serviceOrder/deleteNurseService")
    Observable<BaseResponse<Object>> deleteOrderDetails(@Query("memsNurseServiceId") String memsNurseServiceId);

    /**
     * 添加、更新护士用的排班
     *
     * @param option
     * @return
     */
    @POST("workcalendar/schedule")
    Observable<BaseResponse<Object>> addScheduling(@QueryMap Map<String, String> option);

    /**
     * 删除护士用的排班
     *
     * @param arrays
     * @return
     */
    @POST("workcalendar/unSchedule")
    Observable<BaseResponse<Object>> delScheduling(@Query("workDate") String arrays);

    /**
     * 添加、更新、医生用的排班
     *
     * @param option
     * @return
     */
    @POST("workcalendar/schedule")
    Observable<BaseResponse<Object>> addDoctorScheduling(@QueryMap Map<String, String> option);

    /**
     * The UserNurseRequest is serialized into the request body by the converter configured on
     * Retrofit. Unlike most calls here it sends nothing in the query string. It shares its request
     * type with the doctor update but posts to the updateNurse path.
     */
    @POST("mems/user/updateNurse")
    Observable<BaseResponse<Object>> updateNurseUserInfo(@Body UserNurseRequest request);

    /**
     * This takes the same UserNurseRequest type as the nurse update but targets updateDoctor.
     * Fields added to that request class are therefore sent to both endpoints.
     */
    @POST("mems/user/updateDoctor")
    Observable<BaseResponse<Object>> updateDoctorUserInfo(@Body UserNurseRequest request);

    //  采血完成返回并提示   自用
    @POST("serviceOrder/drawBloodCompleted")
    Observable<BaseResponse<Object>> finishBlood(@Query("memsNurseServiceId") String orderServiceId);

    //获取月度工作计划

    @POST("workcalendar/list")
    Observable<BaseResponse<List<ScheduleInfoEntity>>> getNurseMonthWorkPlan(@Query("year") int year, @Query("month") int month);

    //显示目前工资余额

    @POST("mems/user/balanceInfo")
    Observable<BaseResponse<List<NurseIncomeDetailEntity>>> getIncomeRecord(@Query("moneyType") String moneyType);

    //  提交用户的病况建议   自用
    @POST("health/reportinfo/saveAdvancedProject")
    Observable<BaseResponse<Object>> addSuggestion(@Body SuggestionRequest information);

    //  护士订单和护士端由于接口模板不一样，特添加可可医生端用的订单列表获取   自用
    @POST("workcalendar/workDateInfo")
    Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getOrderList(@Query("workDate") String workDate);

    //  可可医生端用的订单列表获取   自用
    @POST("workcalendar/workDateInfo")
    Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getDoctorOrderList(@Query("workDate") String workDate);

    /**
     * 护士订单和医生订单从新添加请求接口
     * 重新获取订单列表
     *
     * @return
     */
    @POST("serviceOrder/list")
    Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getNurseList(@QueryMap Map<String, String> map);


    /**
     * 大量合并后合并医生详情和护士订单详情引用
     *
     * @param map
     * @return
     */
    @POST("serviceOrder/info")
    Observable<BaseResponse<OrderListDetailsEntity>> getOrderListDetails(@QueryMap Map<String, String> map);


    //  获取订单详情里点击扫描跳转后携带的信息   自用
    @POST("serviceOrder/scanPersonInfo")
    Observable<BaseResponse<ScanResultEntity>> getScanOrderResult(@Query("appointmentId") String appointmentId);

    //  查看按需服务交接信息   自用
    @POST("serviceOrder/viewHandover")
    Observable<BaseResponse<ExamineUploadingEntity>> getExamineOrderDetails(@Query("memsNurseServiceId") String memsNurseServiceId);

    /**
     * 获取问卷调查
     *
     * @return
     */
    @Deprecated
    @POST("evaluate/patientQuestionnaire")
    Observable<BaseResponse<List<QuestionEntity>>> getQuestionData();

    // ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑       医生相关接口  ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    //获取通知信息

    @POST("inform/queryDoctorAppInform")
    Observable<BaseResponse<ListWrapper<MessageEntity>>> getMessageData(@QueryMap Map<String, String> map);

    //获取家庭成员信息

    @POST("patient/relation")
    Observable<BaseResponse<List<UserRelativesBean>>> getFamilyInfo(@Query("userId") String userId);

    //未读消息数

    @POST("inform/queryInformNum")
    Observable<BaseResponse<Integer>> getUnreadMsgCount(@Query("userId") String userId);

    //标记消息已读

    @POST("inform/updateInformStatus")
    Observable<BaseResponse<Object>> readMsg(@Query("id") int id);

    //清空消息

    @POST("upms/sysMessage/updateIsDelate")
    Observable<BaseResponse<Object>> clearMsg(@Query("userId") String userId);

    //用户绑定阿里账号

    @POST("mems/user/saveAlipayAccount")
    Observable<BaseResponse<Object>> bindAlipay(@Query("alipayAccount") String alipayAccount, @Query("type") String type, @Query("code") String code);

    /**
     * 获取所有的一天的代办
     *
     * @param date
     * @return
     */
    @POST("home/getHomeMessage")
    Observable<BaseResponse<NurseNumberEntity>> getNurserNumberInfo(@Query("appointDate") String date);

    /**
     * 获取所有的一天的代办
     *
     * @return
     */
    @POST("home/getHomeMessage")
    Observable<BaseResponse<NurseNumberEntity>> getNurserNumberInfo();

    //心律报告接口
    @POST("health/reportinfo/rcReportInfo")
    Observable<BaseResponse<RuiCiDocEntity>> getRcReportDetail(@Query("reportId") String reportId);

    /**
     * 获取首页消息详情
     *
     * @return
     */
    @POST("home/getHomeMessage")
    Observable<BaseResponse<DoctorNumberEntity>> getDoctorNumber();


    //门诊列表

    @POST("cmms/appointment/queryAppointmentByDoctorId")
    Observable<BaseResponse<List<OutpatientEntity>>> getOutPatient(@QueryMap Map<String, String> map);


    //上门列表

    @POST("cmms/appointment/queryDoorAppointmentByDoctorId")
    Observable<BaseResponse<List<DtdServiceEntity>>> getDtdService(@QueryMap Map<String, String> map);


    //删除AI提交的预约


    @POST("cmms/appointment/deleteDoctorDoorAppointment")
    Observable<BaseResponse<Object>> deleteOrderAI(@Query("appointmentId") String appointmentId);

    //审核流程请求

    @POST("patient/notReceivedList")
    Observable<BaseResponse<List<MyPatientsEntity>>> getMyConfirmedPatients(@QueryMap Map<String, String> map);

    //患者详情显示

    @POST("patient/patientInfo")
    Observable<BaseResponse<PatientEntity>> getPatientUserInfo(@Query("patientId") String recordId);

    /**
     * The method name suggests an update, but the call posts to patient/receivePatient with a
     * single recordId query parameter. The key here is recordId, while getPatientUserInfo sends
     * its argument under patientId, so the two calls are not interchangeable even though both take
     * an identifier string.
     */
    @POST("patient/receivePatient")
    Observable<BaseResponse<Object>> updatePatientsDetails(@Query("recordId") String recordId);


    //获取患者的报告列表

    @POST("health/reportinfo/list")
    Observable<BaseResponse<List<ReportEntity>>> getReportRead(@QueryMap Map<String, String> map);


    //获取报告详情

    @POST("health/reportinfo/reportInfo")
    Observable<BaseResponse<ReportReadDetailEntity>> getReportDetail(@Query("reportId") String reportId);

    //阅读确认传输

    @POST("health/reportinfo/confirmReadReport")
    Observable<BaseResponse<Object>> reportSuggestion(@Query("reportId") String reportId);

    //获取报告检测项，顺便得到指标

    @POST("health/reportinfo/reportInfoDetail")
    Observable<BaseResponse<List<ReportProjectEntity>>> getInspectMasterData(@Query("reportId") String reportId);

    //获取检测项的指标详情

    @POST("health/reportinfo/reportTargetInfo")
    Observable<BaseResponse<InspectionDetailEntity>> getInspectDocDetail(@Query("reportId") String reportId, @Query("projectId") int typeIndex);

    //获取常规报告的详情信息

    @POST("health/reportinfo/routineReportAbnomalInfo")
    Observable<BaseResponse<TraditionalReportEntity>> getTraditionalReportDetail(@Query("reportId") String reportId);

    //提交备注

    @POST("health/reportinfo/saveDoctorProposal")
    Observable<BaseResponse<Object>> saveSuggestions(@QueryMap Map<String, String> map);

    //获取支付宝绑定信息

    @GET("upms/userPaymentBind/selectBindNo")
    Observable<BaseResponse<WithDrawBindEntity>> getAlipayBindInfo(@Query("userId") String userId, @Query("cates") int cates);

    //获取钱包余额

    @GET("upms/doctorBalance/nurseWalletInfo")
    Observable<BaseResponse<Double>> getDoctorWallet(@Query("userId") String userId);

    //申请提现

    @POST("alipay/destoonFinanceCash")
    Observable<BaseResponse<Object>> withDrawBalance(@Query("amount") String amount, @Query("account") String account);


    //ai订单图片验证

    @FormUrlEncoded
    @POST("serviceOrder/checkService")
    Observable<BaseResponse<Boolean>> checkServiceOrder(@Field("appointmentId") String appointmentId);

    //线下订单上传数据

    @POST("cmms/appointment/confirmSubmit")
    Observable<BaseResponse<Boolean>> submitExamUser(@Query("appointmentId") String appointmentId, @Query("userId") String userId);

    //解绑支付宝账号

    @POST("upms/userPaymentBind/updateStatus")
    Observable<BaseResponse<Object>> unbindAlipay(@Query("userId") String userId, @Query("cates") int cates, @Query("kaptcha") String kaptcha);

    //注册的时候校验

    @POST("mems/user/authentication")
    Observable<BaseResponse<Object>> registerTypeInfo(@Body RegisterTypeRequest request);


}
