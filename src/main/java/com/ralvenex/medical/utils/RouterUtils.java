/*
 * Opens the app's screens, mostly by the same steps: take the foreground Activity from AppManager,
 * build an explicit Intent with string-keyed extras, and launch it. Each of those methods returns
 * without doing anything when AppManager reports no current Activity. Some launch with
 * startActivityForResult, so the caller's onActivityResult sees request code 101, 103, SCAN_CODE
 * or SCAN_BAR_CODE. startQRCodeActivity is routed through SysPermissionAspect: it builds an
 * AspectJ join point from the static part that initJoinPoints prepares, wraps the real body in
 * QrCodeActivityClosure, and hands both to the aspect together with the method's Permission
 * annotation. startLoginActivity and startMainActivity rely on UserUtils state, and
 * startLoginActivity also uses the shared LOGIN_FLAG.
 */
package com.ralvenex.medical.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.aspect.SysPermissionAspect;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.api.request.RegisterTypeRequest;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.MarkEntity;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.QrCodeEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.mvp.ui.activity.BindWeChatActivity;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.FilePreviewActivity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.OccupationTypeActivity;
import com.ralvenex.medical.mvp.ui.activity.PatientsKinsfolkActivity;
import com.ralvenex.medical.mvp.ui.activity.PwdNewSetActivity;
import com.ralvenex.medical.mvp.ui.activity.SinglePatientReportActivity;
import com.ralvenex.medical.mvp.ui.activity.WebActivity;
import com.ralvenex.medical.mvp.ui.activity.department.DepartmentListActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.AcceptDetailsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.BloodRuleActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DetailsPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DetailsReportActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DetailsServiceActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthAssessDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthAssessNewActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.IMDocDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.PissRuleActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.ReportAssessPageActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.SideslipMenuActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.SingleReportActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.TransferActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.AdvanceMarkFirstActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.AdvanceProjectSecondActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.FollowMarkActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkTraditionalReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkUserDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.RuiCiReportActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.WaitMarkUserDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.health.HealthFileActivity;
import com.ralvenex.medical.mvp.ui.activity.health.HealthMedicalDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.health.HealthMedicalListActivity;
import com.ralvenex.medical.mvp.ui.activity.health.HealthReportActivity;
import com.ralvenex.medical.mvp.ui.activity.health.RecordDoorActivity;
import com.ralvenex.medical.mvp.ui.activity.health.RecordMedicalActivity;
import com.ralvenex.medical.mvp.ui.activity.health.RecordMedicalDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.health.ReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.health.YXReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.home.QrCodeActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.ExamineUploadingActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseBalanceActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderDetailsActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.UploadingActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.Schedule2EditActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.LastAuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.NextMessageActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdNewResetActivity;

import java.lang.annotation.Annotation;

import me.common.annotation.aspect.Permission;
import me.common.widget.RxToast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * All members are static, and each navigation method works on whatever Activity is current at the
 * moment it is called, not on one the caller passes in.
 */
public class RouterUtils {

    /**
     * Request code for a QR scan (isBarCode false). It is public so a caller's onActivityResult
     * can tell the two scan modes apart.
     */
    public static final int SCAN_CODE = 111;
    /**
     * Request code for a bar-code scan (isBarCode true). It must stay different from SCAN_CODE and
     * from the 101 and 103 used by other methods here, or results arriving at the same Activity
     * could not be told apart by code.
     */
    public static final int SCAN_BAR_CODE = 112;
    /**
     * Guards startLoginActivity against opening LoginActivity more than once. Only that method
     * writes it, always to true, so while it stays true later calls still clear the user and kill
     * activities but start no new login screen.
     */
    public static boolean LOGIN_FLAG = false;

    static {
        // Must run before any method here, because it fills qrCodeJoinPoint, which
        // startQRCodeActivity reads on every call.
        initJoinPoints();
    }

    public static void startLoginActivity() {
        // The user is cleared before any screen work, so it happens even when no Activity is
        // current or LOGIN_FLAG is already set.
        UserUtils.getInstance().clearUser();
        AppManager.getAppManager().killAll(LoginActivity.class);
        // Read after killAll, so this is whichever Activity AppManager still reports as current.
        // If there is none, no login screen starts and LOGIN_FLAG keeps its value.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null != activity)
            if (!LOGIN_FLAG) {
                // Set before startActivity, so any call made while the flag is true skips the
                // launch.
                LOGIN_FLAG = true;
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
    }


    /**
     * 开始身份认证界面
     */
    public static void startIdentityAuthenticationActivity(int authCation) {
        // The int authCation is sent under auth_cation, and the launch uses request code 103, the
        // same code startNextAuthenticationActivity uses.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra("auth_cation", authCation);
        activity.startActivityForResult(intent, 103);
    }

    /**
     * 打开web界面
     */
    public static void startWebActivity(WebEntity entity) {
        // Like most methods here, this does nothing when AppManager reports no current Activity.
        // The whole WebEntity is passed under the key entity.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 扫码获取用户详情
     */
    public static void startMarkUserDetailActivity(int type, String entity) {
        // Only the entity string is passed on. The type value decides the target screen and is not
        // sent as an extra.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent;
        // type 1 opens WaitMarkUserDetailActivity. Any other value, including 0 or a negative
        // number, opens MarkUserDetailActivity.
        if (type == 1)
            intent = new Intent(activity, WaitMarkUserDetailActivity.class);
        else
            intent = new Intent(activity, MarkUserDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 评价查询详情-请求参数
     */
    public static void startMarkDetailActivity(MarkEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Passes the MarkEntity object under entity for MarkDetailActivity.
        Intent intent = new Intent(activity, MarkDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 评价第二步
     */
    public static void startAdvanceProjectSecondActivity(RequestAdvanceMark entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Passes the RequestAdvanceMark object under entity.
        Intent intent = new Intent(activity, AdvanceProjectSecondActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 评价第一步
     */
    public static void startAdvanceMarkFirstActivity(int markType, String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Sends two extras: the entity string under entity and the int markType under mark_type.
        Intent intent = new Intent(activity, AdvanceMarkFirstActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("mark_type", markType);
        activity.startActivity(intent);
    }

    /**
     * 随访评价第一步
     */
    public static void startFollowMarkFirstActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Only the entity string is sent. There is no mark type, unlike
        // startAdvanceMarkFirstActivity.
        Intent intent = new Intent(activity, FollowMarkActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 随访评价报告详情
     */
    public static void startReportDetailActivity(String examEntity, boolean isTraditional) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent;
        // isTraditional true selects MarkTraditionalReportDetailActivity and false selects
        // MarkReportDetailActivity. Both get the same examEntity under exam_entity.
        if (isTraditional)
            intent = new Intent(activity, MarkTraditionalReportDetailActivity.class);
        else
            intent = new Intent(activity, MarkReportDetailActivity.class);
        intent.putExtra("exam_entity", examEntity);
        activity.startActivity(intent);
    }

    /**
     * 报告详情
     */
    public static void startRuiciReportDetailActivity(String examEntity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Same key exam_entity as the other report screens, but it always targets
        // RuiCiReportActivity.
        Intent intent = new Intent(activity, RuiCiReportActivity.class);
        intent.putExtra("exam_entity", examEntity);
        activity.startActivity(intent);
    }

    /**
     * 开始工作认证界面
     */
    public static void startNextAuthenticationActivity(RegisterTypeRequest entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The RegisterTypeRequest goes under auth_desc rather than entity, and the launch uses
        // request code 103, the same code as startIdentityAuthenticationActivity.
        Intent intent = new Intent(activity, NextMessageActivity.class);
        intent.putExtra("auth_desc", entity);
        activity.startActivityForResult(intent, 103);
    }

    /**
     * 开始审核中界面
     */
    public static void startAuthDetailActivity(VerifyEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, AuthFailActivity.class);
        // With a null entity the Intent carries no entity key at all, so the receiving screen has
        // to handle its absence.
        if (null != entity)
            intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }


    /**
     * 开始最后提交界面
     */
    public static void startLastAuthenticationActivity(int isLastCommit) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, LastAuthenticationActivity.class);
        // isLastCommit is an int under is_last_commit. This is a plain start with no result code.
        intent.putExtra("is_last_commit", isLastCommit);
        activity.startActivity(intent);
    }

    /**
     * 进入成功界面
     */
    public static void startSuccessActivity(boolean key) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, AuthenticationSuccessActivity.class);
        // Here auth_cation holds a boolean, while startIdentityAuthenticationActivity stores an
        // int under the same key, so each screen must read it with the matching type.
        intent.putExtra("auth_cation", key);
        activity.startActivity(intent);
    }

    /**
     * 修改新密码界面
     */
    public static void startPwdResetActivity(String oldPwd) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Overload that sends only the old password under pwd_by_old. The two-argument version
        // below also sends entity.
        Intent intent = new Intent(activity, PwdNewResetActivity.class);
        intent.putExtra("pwd_by_old", oldPwd);
        activity.startActivity(intent);
    }

    public static void startPwdResetActivity(String entity, String oldPwd) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, PwdNewResetActivity.class);
        // Same screen and pwd_by_old key as the one-argument overload, plus the entity string.
        intent.putExtra("entity", entity);
        intent.putExtra("pwd_by_old", oldPwd);
        activity.startActivity(intent);
    }

    /**
     * 查询患者列表进入患者详情
     */
    public static void startPatientsActivity(String detailsPatients) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The patient details string is sent under details_patients.
        Intent intent = new Intent(activity, DetailsPatientsActivity.class);
        intent.putExtra("details_patients", detailsPatients);
        activity.startActivity(intent);
    }

    /**
     * 查询服务记录列表进入服务记录详情
     */
    public static void startServiceActivity(String examEntity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Only examEntity is sent, under exam_entity.
        Intent intent = new Intent(activity, DetailsServiceActivity.class);
        intent.putExtra("exam_entity", examEntity);
        activity.startActivity(intent);
    }

    /**
     * 接诊列表进入接诊详情
     */
    public static void startAcceptPatientsActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts AcceptDetailsActivity with no extras, so that screen gets no data from this call.
        Intent intent = new Intent(activity, AcceptDetailsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 查询报告列表进入报告详情
     */
    public static void startDetailsReportActivity(ReportEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, DetailsReportActivity.class);
        // Unlike the string versions elsewhere, a ReportEntity object is stored under exam_entity
        // here, so the reader must expect that type.
        intent.putExtra("exam_entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 查询医生列表进入医生详情
     */
    public static void startDocDetailActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The entity string is sent under entity for IMDocDetailActivity.
        Intent intent = new Intent(activity, IMDocDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 查询某个科室的检查项目字入检查名称列表
     */
    public static void startSingleReportActivity(ReportProjectEntity entity, String packageOrder) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Two extras: the package order string under package_order and the ReportProjectEntity
        // under entity.
        Intent intent = new Intent(activity, SingleReportActivity.class);
        intent.putExtra("package_order", packageOrder);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 查询某个检查报告进入查看规则列表
     */
    public static void startPissRuleActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // No extras. PissRuleActivity and BloodRuleActivity below are both opened bare.
        Intent intent = new Intent(activity, PissRuleActivity.class);
        activity.startActivity(intent);
    }

    public static void startBloodRuleActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, BloodRuleActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 评估报告进入检验报告
     */
    public static void startSinglePatientReportActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts SinglePatientReportActivity with no data from the caller.
        Intent intent = new Intent(activity, SinglePatientReportActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 评估报告进入健康评估报告
     */
    public static void startHealthAssessNewActivity(String entity, String examEntity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Both strings travel under separate keys, entity and exam_entity.
        Intent intent = new Intent(activity, HealthAssessNewActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("exam_entity", examEntity);
        activity.startActivity(intent);
    }

    /**
     * 查看评估报告
     */
    public static void startReportPageActivity(String reportNo, String reviewNo, String reviewSuggest) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts for a result with request code 101, which startDepartmentListActivity and
        // startUploadingActivity also use.
        Intent intent = new Intent(activity, ReportAssessPageActivity.class);
        intent.putExtra("report_no", reportNo);
        intent.putExtra("review_no", reviewNo);
        // reviewSuggest is added only when it is neither null nor empty (TextUtils.isEmpty checks
        // both), and it goes under the upper-case key REVIEW_SUGGEST.
        if (!TextUtils.isEmpty(reviewSuggest))
            intent.putExtra("REVIEW_SUGGEST", reviewSuggest);
        activity.startActivityForResult(intent, 101);
    }


    /**
     * 选择亲属
     */
    public static void startPatientsKinsfolkActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The entity string is sent under entity.
        Intent intent = new Intent(activity, PatientsKinsfolkActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 进入健康档案详情
     */
    public static void startHealthFileActivity(String healthIdCard) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The id card value is sent under health_id_card, not the record_idcard key that the
        // record screens below use.
        Intent intent = new Intent(activity, HealthFileActivity.class);
        intent.putExtra("health_id_card", healthIdCard);
        activity.startActivity(intent);
    }

    /**
     * 进入门诊列表
     */
    public static void startHealthRecordActivity(boolean isDoor, String recordIdcard) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent;
        // isDoor true opens RecordDoorActivity and false opens RecordMedicalActivity. Both get
        // recordIdcard under record_idcard.
        if (isDoor)
            intent = new Intent(activity, RecordDoorActivity.class);
        else
            intent = new Intent(activity, RecordMedicalActivity.class);
        intent.putExtra("record_idcard", recordIdcard);
        activity.startActivity(intent);
    }

    /**
     * 进入就诊详情
     */
    public static void startRecordMedicalDetailActivity(RecordDoorEntity entity, String recordIdcard) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // entity must be non-null, since its csid field is read. Only that field is sent, under
        // record_medical, not the whole object.
        Intent intent = new Intent(activity, RecordMedicalDetailActivity.class);
        intent.putExtra("record_medical", entity.csid);
        intent.putExtra("record_idcard", recordIdcard);
        activity.startActivity(intent);
    }

    /**
     * 进入门诊报告
     */
    public static void startHealthReportDetailActivity(HealthReportEntity entity, boolean isReportTest) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent;
        // isReportTest true opens YXReportDetailActivity and false opens ReportDetailActivity.
        // Both get the HealthReportEntity under entity.
        if (isReportTest)
            intent = new Intent(activity, YXReportDetailActivity.class);
        else
            intent = new Intent(activity, ReportDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 进入就医列表
     */
    public static void startHealthMedicalListActivity(String recordIdcard) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Only recordIdcard is sent, under record_idcard.
        Intent intent = new Intent(activity, HealthMedicalListActivity.class);
        intent.putExtra("record_idcard", recordIdcard);
        activity.startActivity(intent);
    }

    /**
     * 进入就医详情
     */
    public static void startHealthMedicalDetailActivity(MedicalEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The MedicalEntity is sent under entity.
        Intent intent = new Intent(activity, HealthMedicalDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 进入健康档案列表
     */
    public static void startHealthReportActivity(boolean isReportTest, String recordIdcard) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Unlike startHealthReportDetailActivity, the flag does not pick a screen here. It is
        // passed along under report_test.
        Intent intent = new Intent(activity, HealthReportActivity.class);
        intent.putExtra("report_test", isReportTest);
        intent.putExtra("record_idcard", recordIdcard);
        activity.startActivity(intent);
    }

    /**
     * 进入侧滑界面
     */
    public static void startSideslipActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts SideslipMenuActivity with no extras.
        Intent intent = new Intent(activity, SideslipMenuActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 进入转诊界面
     */
    public static void startTransferActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts TransferActivity with no extras.
        Intent intent = new Intent(activity, TransferActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到部门列表
     */
    public static void startDepartmentListActivity(boolean key) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // key goes under depart_choose, and the launch uses request code 101.
        Intent intent = new Intent(activity, DepartmentListActivity.class);
        intent.putExtra("depart_choose", key);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 跳转到护士订单详情
     */
    public static void startNurseDetailsActivity(NurseOrderListEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, NurseOrderDetailsActivity.class);
        // A null entity leaves out the nurse_entity key rather than storing null.
        if (entity != null)
            intent.putExtra("nurse_entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 跳转到护士订单详情
     */
    public static void startNurseDetailsActivity(QrCodeEntity entity) {
        // This overload differs from the one above: it looks the order up first and sends the
        // server result under scan_result, not nurse_entity.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // A null scan entity shows an error toast and does not navigate.
        if (null == entity) {
            RxToast.error("未找到相关订单");
            return;
        }
        // The current Activity is cast to IView, so it must implement IView or the cast throws
        // ClassCastException. The lookup uses entity.appointmentId.
        DataManager.get().getScanOrderResult((IView) activity, entity.appointmentId,
                scanResultEntity -> {
                    // Runs whenever DataManager calls back, using the Activity captured before the
                    // request rather than one read again from AppManager.
                    Intent intent = new Intent(activity, NurseOrderDetailsActivity.class);
                    intent.putExtra("scan_result", scanResultEntity);
                    activity.startActivity(intent);
                });
    }

    /**
     * 跳转到检查检验模块
     */
    public static void startUploadingActivity(String orderUploading, String examEntity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts for a result with request code 101.
        Intent intent = new Intent(activity, UploadingActivity.class);
        // order_uploading is added only for a non-empty string, while exam_entity is always added,
        // even when null.
        if (!TextUtils.isEmpty(orderUploading))
            intent.putExtra("order_uploading", orderUploading);
        intent.putExtra("exam_entity", examEntity);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 跳转到检核模块
     */
    public static void startExamineUploadingActivity(String orderCheckout) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, ExamineUploadingActivity.class);
        // order_checkout is added only when non-empty. This is a plain start with no result code.
        if (!TextUtils.isEmpty(orderCheckout))
            intent.putExtra("order_checkout", orderCheckout);
        activity.startActivity(intent);
    }

    /**
     * 护士余额
     */
    public static void startNurseBalanceActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts NurseBalanceActivity with no extras.
        Intent intent = new Intent(activity, NurseBalanceActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 执业类型
     */
    public static void startOccupationTypeActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // Starts OccupationTypeActivity with no extras.
        Intent intent = new Intent(activity, OccupationTypeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 初始化密码
     */
    public static void startPwdInitActivity() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // PwdNewSetActivity is opened with pwd_init set to true, which separates this path from
        // other starts of that screen.
        Intent intent = new Intent(activity, PwdNewSetActivity.class);
        intent.putExtra("pwd_init", true);
        activity.startActivity(intent);
    }


    /**
     * 扫码界面，先经 SysPermissionAspect 检查相机权限再执行
     */
    @Permission(Manifest.permission.CAMERA)
    public static void startQRCodeActivity(boolean isBarCode) {
        try {
            // Builds the runtime join point from the static part that initJoinPoints made. The
            // this and target arguments are null because the method is static, and the single
            // argument is isBarCode boxed as a Boolean.
            JoinPoint joinPoint = Factory.makeJP(qrCodeJoinPoint, null, null, Conversions.booleanObject(isBarCode));
            // aspectOf returns the aspect's single instance that handles this call.
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            // The order matters: QrCodeActivityClosure.run reads index 0 as the boolean and index
            // 1 as the JoinPoint.
            Object[] state = {Conversions.booleanObject(isBarCode), joinPoint};
            // Links the closure to the join point, so that proceeding on the returned
            // ProceedingJoinPoint calls the closure's run, which in turn calls
            // startQrCodeActivityBody.
            ProceedingJoinPoint proceedingJoinPoint = new QrCodeActivityClosure(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = qrCodeAnnotation;
            // The first call looks the annotation up by reflection and caches it in
            // qrCodeAnnotation, so later calls skip getDeclaredMethod. The lookup names this
            // method and its boolean parameter, so changing either makes getDeclaredMethod throw
            // NoSuchMethodException, which reaches the caller through rethrow.
            if (annotation == null) {
                annotation = RouterUtils.class.getDeclaredMethod("startQRCodeActivity", boolean.class)
                        .getAnnotation(Permission.class);
                qrCodeAnnotation = annotation;
            }
            // The aspect receives the join point and the CAMERA Permission annotation. The scan
            // screen opens only if the aspect proceeds through the join point.
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped. The throw in front lets the catch block end with a throw statement even
            // though rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Neither field has an initializer, so the values set by initJoinPoints in the earlier static
     * block stay. Adding "= null" here would run after that block and erase them.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart qrCodeJoinPoint;
    /**
     * Starts null and is filled on the first startQRCodeActivity call.
     */
    private static Annotation qrCodeAnnotation;

    private static void initJoinPoints() {
        // The factory is tied to RouterUtils.class and a source name, and both are carried into
        // the signatures it builds.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RouterUtils.java", RouterUtils.class);
        // Describes the execution of startQRCodeActivity(boolean isBarCode) returning void in
        // RouterUtils. These strings should match that method's declaration so the aspect sees the
        // right signature.
        qrCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startQRCodeActivity", "com.ralvenex.medical.utils.RouterUtils", "boolean", "isBarCode", "", "void"), 632);
    }


    static final void startQrCodeActivityBody(boolean isBarCode, JoinPoint joinPoint) {
        // The real work of startQRCodeActivity. In this code it is reached only through
        // QrCodeActivityClosure.run, so it inherits whatever check the aspect makes before
        // proceeding.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, QrCodeActivity.class);
        intent.putExtra("scan_type", isBarCode);
        // isBarCode true sends scan_type true with request code 112 (SCAN_BAR_CODE). False sends
        // scan_type false with 111 (SCAN_CODE).
        activity.startActivityForResult(intent, isBarCode ? SCAN_BAR_CODE : SCAN_CODE);
    }


    /**
     * 管控项详情
     */
    public static void startHealthAssessDetailActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The entity string is sent under entity.
        Intent intent = new Intent(activity, HealthAssessDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 编辑排班
     */
    public static void startScheduleEditActivity(ScheduleInfoEntity entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        Intent intent = new Intent(activity, Schedule2EditActivity.class);
        // A null ScheduleInfoEntity leaves the entity key out, so Schedule2EditActivity gets no
        // entity extra.
        if (null != entity) {
            intent.putExtra("entity", entity);
        }
        activity.startActivity(intent);
    }

    /**
     * 绑定微信
     */
    public static void startBindWeChatActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The entity string is sent under entity for BindWeChatActivity.
        Intent intent = new Intent(activity, BindWeChatActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    /**
     * 主界面
     */
    public static void startMainActivity() {
        // Unlike the other methods, this does not need a current Activity; ArmsUtils starts the
        // screen. Role 1 opens the doctor screen, 2 the nurse screen and 3 the expert screen. Any
        // other value, such as 0 for no stored role, opens nothing. getDoctorOrNurse is called
        // again for each comparison.
        if (UserUtils.getInstance().getDoctorOrNurse() == 1) {
            ArmsUtils.startActivity(DoctorMainActivity.class);
        } else if (UserUtils.getInstance().getDoctorOrNurse() == 2) {
            ArmsUtils.startActivity(NurseMainActivity.class);
        } else if (UserUtils.getInstance().getDoctorOrNurse() == 3) {
            ArmsUtils.startActivity(ExpertMainActivity.class);
        }
    }

    /**
     * 文件预览界面
     */
    public static void startFilePreviewActivity(String entity) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (null == activity) return;
        // The entity string is sent under entity for FilePreviewActivity.
        Intent intent = new Intent(activity, FilePreviewActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the catch site T is inferred as RuntimeException, so a checked Throwable passes
        // through without being declared and keeps its type and stack trace. The cast is unchecked
        // and does nothing at run time.
        throw (T) thrown;
    }
}
