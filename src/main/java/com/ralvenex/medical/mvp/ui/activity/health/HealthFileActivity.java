/*
 * Shows a health file summary for the ID card passed in the intent: two record values and a
 * hospital name, plus entries that open record, medication and report screens. getHealthFileInfo
 * and onViewClicked both carry @CheckLogin(isAuth = true) and do not do their work directly. Each
 * wraps its arguments in a closure, builds a join point and hands both to
 * CheckLoginAspect.aroundJoinPoint. The static getHealthFileInfoBody or onViewClickedBody runs
 * only when the aspect proceeds through that closure. The join point descriptions are built once
 * in the static initializer, and each method's annotation is read by reflection on first use and
 * then cached.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.view.View;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.HealthInfoEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import me.common.annotation.aspect.CheckLogin;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 健康档案
 */
public class HealthFileActivity extends BaseSupportActivity {

    private static Annotation getHealthFileInfoAnnotation;
    private static Annotation onViewClickedAnnotation;
    /**
     * Static descriptions of the two intercepted methods, set once by initJoinPoints when the
     * class loads.
     */
    private static JoinPoint.StaticPart getHealthFileInfoJoinPoint;
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    MultiTextView mtvMedicalRecord;
    MultiTextView mtvHospitalizationRecord;
    KeyValueView kvHospitalMost;

    private RxErrorHandler mErrorHandler;
    /**
     * Read from the "health_id_card" extra; the info request and every screen opened by a click
     * receive it.
     */
    private String idCard;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the login-check aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("HealthFileActivity.java", HealthFileActivity.class);
        getHealthFileInfoJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getHealthFileInfo",
                        "com.ralvenex.medical.mvp.ui.activity.health.HealthFileActivity", "", "", "", "void"), 62);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.ralvenex.medical.mvp.ui.activity.health.HealthFileActivity", "android.view.View", "view", "",
                        "void"), 81);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        idCard = getIntent().getStringExtra("health_id_card");
        getHealthFileInfo();
    }

    // Runs the request body through CheckLoginAspect.
    @CheckLogin(isAuth = true)
    private void getHealthFileInfo() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getHealthFileInfoJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order must match what HealthFileActivityGetHealthFileInfoClosure.run reads: the
            // activity first, then the join point.
            Object[] args = {this, joinPoint};
            // 69648 are the closure flags expected by the aspect runtime
            ProceedingJoinPoint proceedingJoinPoint =
                    new HealthFileActivityGetHealthFileInfoClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = getHealthFileInfoAnnotation;
            if (annotation == null) {
                // getDeclaredMethod is needed to reach this private method; any exception it
                // throws reaches the catch below and is rethrown unchanged.
                annotation = HealthFileActivity.class.getDeclaredMethod("getHealthFileInfo")
                        .getAnnotation(CheckLogin.class);
                getHealthFileInfoAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // rethrow lets checked throwables from reflection or the aspect leave this method
            // without wrapping and without a throws clause.
            throw rethrow(throwable);
        }
    }

    static final void getHealthFileInfoBody(HealthFileActivity activity, JoinPoint joinPoint) {
        activity.mErrorHandler = RxErrorHandler.builder().with(activity).responseErrorListener(new ResponseErrorListenerImpl()).build();
        // The request runs on the io scheduler and retries up to 3 times, 2 seconds apart, on
        // error. Results are delivered on the main thread, and the subscription is disposed on
        // DESTROY, so results arriving after the activity is destroyed are dropped.
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(ApiHealthFileService.class)
                .getHealthFileInfo(activity.idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) activity, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<HealthInfoEntity>(activity.mErrorHandler) {
                    @Override
                    public void onSuccess(HealthInfoEntity healthInfoEntity) {
                        activity.mtvMedicalRecord.setValueText(String.valueOf(healthInfoEntity.mzjl));
                        activity.mtvHospitalizationRecord.setValueText(String.valueOf(healthInfoEntity.zyjl));
                        activity.kvHospitalMost.setValueText(healthInfoEntity.hospitalName);
                    }
                });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_file;
    }

    // Runs the click body through CheckLoginAspect.
    @CheckLogin(isAuth = true)
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order must match HealthFileActivityOnViewClickedClosure.run: activity, clicked
            // view, join point.
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new HealthFileActivityOnViewClickedClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = HealthFileActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(CheckLogin.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onViewClickedBody(HealthFileActivity activity, View view, JoinPoint joinPoint) {
        // Each handled id opens one screen with the ID card, and the boolean picks between the two
        // record screens or the two report screens. Any other id, such as tv_disclaimer_state,
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.container_medical_record:
                RouterUtils.startHealthRecordActivity(true,activity.idCard);
                break;
            case R.id.container_hospital_record:
                RouterUtils.startHealthRecordActivity(false,activity.idCard);
                break;
            case R.id.tv_medication_list:
                RouterUtils.startHealthMedicalListActivity(activity.idCard);
                break;
            case R.id.tv_test_report:
                RouterUtils.startHealthReportActivity(true,activity.idCard);
                break;
            case R.id.tv_inspection_report:
                RouterUtils.startHealthReportActivity(false,activity.idCard);
                break;
            default:
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
