/*
 * Shows a doctor's home screen: a time-of-day greeting with the user's name and job title, plus
 * counts of items waiting to be marked and already marked. The counts are fetched again each time
 * the fragment becomes visible after init. Clicks on the two mark buttons enter onViewClicked,
 * which packs the fragment, the view and a join point into a closure and passes it, with the
 * method's CheckLogin annotation, to CheckLoginAspect.aroundJoinPoint; onViewClickedBody holds the
 * navigation. The join point's static part is built once when the class loads, and the annotation
 * is cached on the first click.
 */
package com.ralvenex.medical.mvp.ui.fragment.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.MarkNumEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkUserListActivity;
import com.ralvenex.medical.widget.MultiTextView;

import java.lang.annotation.Annotation;

import me.common.annotation.aspect.CheckLogin;
import me.common.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpertHomeFragment extends BaseSupportFragment {

    // Cached @CheckLogin annotation of onViewClicked and its static join point for the login aspect
    private static Annotation checkLoginAnnotation;
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * These views are assigned by the view binding, which also attaches the click listeners for
     * tvMark and tvViewMark.
     */
    TextView tvDoctorName;
    MultiTextView mtvWaitMark;
    AppCompatTextView tvMark;
    MultiTextView mtvMarked;
    AppCompatTextView tvViewMark;

    static {
        // Runs once when the class loads, so onViewClicked's static join point exists before any
        // click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ExpertHomeFragment.java", ExpertHomeFragment.class);
        // Describes onViewClicked as a public void method taking one View parameter named view,
        // for later use by Factory.makeJP.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.ralvenex.medical.mvp.ui.fragment.expert.ExpertHomeFragment", "android.view.View", "view", "",
                        "void"), 85);
    }

    public static ExpertHomeFragment newInstance() {
        ExpertHomeFragment expertHomeFragment = new ExpertHomeFragment();
        return expertHomeFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_expert_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserEntity entity = getUserInfo();
        // DateUtils.getTimeRange() fills the first slot of the greeting, the user's name the
        // second and jobTitle the third.
        tvDoctorName.setText(String.format("%1$s好，%2$s医生 - %3$s", DateUtils.getTimeRange(), entity.getName(), entity.jobTitle));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Requests only while isInit is true, so each visibility after that point refreshes the
        // counts.
        if (isInit)
            requestData();
    }

    @Override
    protected void requestData() {
        // Fetches the mark counts from ApiExpertService through the app's repository manager.
        // Errors go to the fragment's error handler through ResponseBoxSubscriber.
        ArmsUtils.obtainAppComponentFromContext(_mActivity).repositoryManager().obtainRetrofitService(ApiExpertService.class)
                .getMarkInfo()
                .compose(RxUtils.applySchedulers(this, false))
                .subscribe(new ResponseBoxSubscriber<MarkNumEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(MarkNumEntity data) {
                        // A zero count hides its button. Example: countWaiting 3 and counted 0
                        // leave tvMark visible, hide tvViewMark and set the texts to "3" and "0".
                        tvMark.setVisibility(data.countWaiting == 0 ? View.GONE : View.VISIBLE);
                        tvViewMark.setVisibility(data.counted == 0 ? View.GONE : View.VISIBLE);
                        mtvWaitMark.setKeyText(String.valueOf(data.countWaiting));
                        mtvMarked.setKeyText(String.valueOf(data.counted));
                    }
                });
    }

    /**
     * tv_mark opens MarkUserListActivity with no extras, and tv_view_mark opens it with the extra
     * entity set to 2. Other view ids do nothing.
     */
    static final void onViewClickedBody(ExpertHomeFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_mark:
                ArmsUtils.startActivity(MarkUserListActivity.class);
                break;
            case R.id.tv_view_mark:
                ArmsUtils.startActivity(new Intent(fragment._mActivity, MarkUserListActivity.class).putExtra("entity",2));
                break;
        }
    }

    @CheckLogin(isAuth = true)
    public void onViewClicked(View view) {
        try {
            // Runs the click body through the login aspect
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new ExpertHomeFragmentClosure(state).linkClosureAndJoinPoint(69648);
            // The CheckLogin annotation is read by reflection on the first click and kept in the
            // static field, so later clicks skip the lookup.
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = ExpertHomeFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable as it is. The cast to T is erased, so checked exceptions pass
     * without being declared or wrapped. The RuntimeException return type only lets callers write
     * throw rethrow(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
