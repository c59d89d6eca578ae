/*
 * Lets an expert mark a signed case with a health status and then either refer it or go on to pick
 * intervention projects. initData copies the sign id and status from the intent into two request
 * objects, referMark and advanceMark, which every later step keeps filling in. requestData loads
 * the case's inner projects into the tag layout. Clicking refer or next step first runs
 * checkInput, which writes the advice text and project ids into both requests. A referral is
 * posted here from a bottom dialog, while the intervention path hands advanceMark to the second
 * screen.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.api.request.RequestReferMark;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.ProjectEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.TagFlexWithEnableLayout;

import java.util.List;

import me.common.bean.IFlowEnableBean;
import me.common.widget.RxToast;

public class AdvanceMarkFirstActivity extends BaseSupportActivity {
    /**
     * Built once and then changed by initData, checkInput and the referral dialog, so later steps
     * rely on earlier ones having written their fields.
     */
    private RequestReferMark referMark = new RequestReferMark();
    private RequestAdvanceMark advanceMark = new RequestAdvanceMark();
    private int markType;
    private String signId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_advance_mark_first;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 1. A value outside 1 to 4 matches no case below and leaves
        // the title untouched.
        markType = getIntent().getIntExtra("mark_type", 1);

        signId = getIntent().getStringExtra("entity");

        referMark.signId = advanceMark.signId = signId;
        referMark.healthyStatus = advanceMark.healthyStatus = markType;

        switch (markType) {
            case 3:
                getTitleView().setTitle("健康");
                break;
            case 2:
                getTitleView().setTitle("拟诊");
                break;
            case 4:
                getTitleView().setTitle("关注");
                break;
            case 1:
                getTitleView().setTitle("高危");
                break;
        }
    }

    @Override
    protected void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getSignInnerProject(signId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<ProjectEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess(List<ProjectEntity> projectEntities) {
                        // The loaded list becomes the flow content that checkInput later reads
                        // back and casts to ProjectEntity.
                        tagExamProject.setFlowContent(projectEntities);
                    }
                });
    }

    EditText etSickness;
    TagFlexWithEnableLayout tagExamProject;
    EditText etReportAdvice;
    TextView tvSuggestionRefer;
    TextView tvSuggestionProject;
    TextView tvNextStep;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_suggestion_project:
                // The selected state doubles as the chosen suggestion: next step only goes on
                // while this view is selected.
                tvSuggestionProject.setSelected(true);
                tvSuggestionRefer.setSelected(false);
                break;
            case R.id.tv_suggestion_refer:
                // A referral needs the same validated advice and project ids as the intervention
                // path, so the dialog opens only after checkInput passes.
                if (checkInput()) {
                    showReferDialog();
                }
                break;
            case R.id.tv_next_step:
                if (checkInput()) {
                    if (tvSuggestionProject.isSelected()) {
                        // 干预建议
                        RouterUtils.startAdvanceProjectSecondActivity(advanceMark);
                    } else {
                        RxToast.error("请选择干预建议");
                    }
                }
                break;
        }
    }

    private void showReferDialog() {
        final BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_refer_mind)
                .setAnimationGravity(Gravity.BOTTOM)
                .setGravity(Gravity.BOTTOM).create();

        dialog.getView(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        RadioButton rbActualDiagnose = (RadioButton) dialog.getView(R.id.rb_actual_diagnose);
        RadioButton rbActualTreat = (RadioButton) dialog.getView(R.id.rb_actual_treat);

        // read the chosen referral type when the user commits
        dialog.getView(R.id.tv_commit).setOnClickListener(v -> {
            // If neither radio button is checked, referralType keeps whatever value it already had
            // and is sent that way.
            if (rbActualDiagnose.isChecked()) {
                referMark.referralType = 1;
            } else if (rbActualTreat.isChecked()) {
                referMark.referralType = 2;
            }
            commitRefer(dialog);
        });
        dialog.show();
    }

    private void commitRefer(BaseDialog dialog) {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .commitReferMark(referMark)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object o) {
                        RxToast.success("提交成功");
                        // After a successful post the dialog is dismissed and the screen closes,
                        // which ends the referral path.
                        dialog.dismiss();
                        AdvanceMarkFirstActivity.this.finish();
                    }
                });
    }

    /**
     * Returns false, showing the field's hint as the error toast, when the advice is empty.
     * Otherwise it writes the advice into both requests, builds the project id list and returns
     * true.
     */
    private boolean checkInput() {
        String proposalContent = etReportAdvice.getText().toString();

        if (TextUtils.isEmpty(proposalContent)) {
            RxToast.error(etReportAdvice.getHint().toString());
            return false;
        }

        referMark.proposalContent = advanceMark.proposalContent = proposalContent;

        List<? extends IFlowEnableBean> flowContent = tagExamProject.getFlowContent();

        StringBuilder sbProjectId = new StringBuilder();
        // Each id is prefixed with a comma, so ids 7 and 9 give ",7,9" and the substring below
        // turns that into "7,9".
        for (IFlowEnableBean bean : flowContent) {

            sbProjectId.append(",");
            sbProjectId.append(((ProjectEntity) bean).projectId);
        }

        // With no projects the builder stays empty, and abnormalProjectId keeps its earlier value
        // instead of becoming an empty string.
        if (!TextUtils.isEmpty(sbProjectId)) {
            // drop the leading comma
            advanceMark.abnormalProjectId = referMark.abnormalProjectId = sbProjectId.substring(1);
        }
        return true;
    }
}
