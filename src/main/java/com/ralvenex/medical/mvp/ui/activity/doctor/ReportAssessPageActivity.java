/*
 * Lets the user edit and submit a suggestion for a report. initData reads the report number,
 * review number and any existing suggestion from the intent and fills the text field. init then
 * swaps the submit button's background between the enabled and disabled look as the text becomes
 * empty or not. onViewClicked checks the trimmed text, and saveInfo posts reportId and
 * doctorProposal. On success it returns RESULT_OK with a related_data extra and finishes.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.request.SaveSuggestRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;

import java.util.HashMap;
import java.util.Map;

import me.common.widget.RxToast;

public class ReportAssessPageActivity extends BaseSupportActivity {

    /**
     * Bound by ReportAssessPageActivity_ViewBinding, which also sends clicks on both views to
     * onViewClicked.
     */
    EditText etAdvise;
    Button btnSubmit;
    /**
     * Collects reportNo, reviewNo and suggestions across initData and the click. Only reportNo and
     * suggestions are sent.
     */
    private SaveSuggestRequest saveSuggestRequest = new SaveSuggestRequest();
    private String reportNo;
    private String reviewNo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_assess_page;
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        reportNo = getIntent().getStringExtra("report_no");
        reviewNo = getIntent().getStringExtra("review_no");
        String advise = getIntent().getStringExtra("REVIEW_SUGGEST");
        // If the extra is absent, the field is left empty.
        etAdvise.setText(advise);
        saveSuggestRequest.reportNo = reportNo;
        saveSuggestRequest.reviewNo=reviewNo;
        init();
    }
    private void init() {
        // The first background is set here because the watcher fires only on later edits.
        if (etAdvise.getText().toString().length() == 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_btn_yellow);
        }
        etAdvise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes, and the button stays clickable when the field is
                // empty. The check here uses the raw length: "  " has length 2 and shows the
                // enabled look, but onViewClicked trims it to length 0 and shows the error toast.
                if (s.length() != 0) {
                    btnSubmit.setBackgroundResource(R.drawable.bg_btn_yellow);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on et_advise also arrive here, but they match no case and fall to default.
            case R.id.btn_submit:
                if (etAdvise.getText().toString().trim().length() != 0) {
                    // The untrimmed text is stored. Trimming is only used for the empty check.
                    saveSuggestRequest.suggestions = etAdvise.getText().toString();
                    submit();
                } else {
                    RxToast.error("请先填写建议");
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        saveInfo();
    }

    private void saveInfo() {

        Map<String, String> map = new HashMap<>();
        map.put("reportId", saveSuggestRequest.reportNo);
        map.put("doctorProposal", saveSuggestRequest.suggestions);

        // Errors go to the base error handler and only onSuccess is handled. The caller gets
        // RESULT_OK together with the related_data extra.
        ArmsUtils
                .obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .saveSuggestions(map)
                .compose(RxUtils.applySchedulers(true))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object response) {
                        RxToast.success("添加成功");
                        Intent intent = new Intent();
                        intent.putExtra("related_data","已提交");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }

}
