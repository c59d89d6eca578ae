/*
 * Second step of intervention marking: the expert builds a list of suggested projects and picks
 * intervention or recheck. For recheck, a review date is set per project before the filled request
 * is posted. The RequestAdvanceMark from the first screen arrives in the intent and is shared by
 * the adapter, the radio listeners and the commit code. Changing the type rewrites interveneType
 * and rebinds every row, because each row reads isAdvance() to choose between a fixed label and a
 * tappable date. A successful commit closes both this screen and the first marking screen.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.List;

import me.common.utils.DataUtils;
import me.common.utils.DateUtils;
import me.common.widget.RxToast;

public class AdvanceProjectSecondActivity extends BaseSupportActivity {
    private BaseGuideAdapter<RequestAdvanceMark.ProjectInner, ViewHelper> advanceAdapter;
    private RequestAdvanceMark advanceMark;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.ativity_advance_projecct;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here. The adapter rows, radio listeners and commit all write into this same
        // object.
        advanceMark = (RequestAdvanceMark) getIntent().getSerializableExtra("entity");

        rcvSuggestAdvance.setLayoutManager(new LinearLayoutManager(this));
        rcvSuggestAdvance.addItemDecoration(new LineItemDecoration());

        advanceAdapter = new BaseGuideAdapter<RequestAdvanceMark.ProjectInner, ViewHelper>(R.layout.item_advance_suggest) {

            @Override
            protected void convert(ViewHelper helper, RequestAdvanceMark.ProjectInner item) {
                // The position is read at click time rather than captured in convert, because rows
                // shift after earlier removals. NO_POSITION means the row is already leaving the
                // list, so the click is ignored.
                helper.getView(R.id.iv_delete).setOnClickListener(view -> {
                    int position = helper.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        remove(position);
                    }
                });

                helper.setText(R.id.tv_suggest_project, item.projectName);


                // With isAdvance() true, every row shows the same fixed label. With it false, a
                // row shows its stored proposalTime.
                helper.setText(R.id.tv_time_range, advanceMark.isAdvance() ? "及时检查" : item.proposalTime);

                if (advanceMark.isAdvance()) {
                    // Rows are recycled, so the listener must be cleared; otherwise a row bound
                    // earlier in recheck mode would still open the date picker.
                    helper.getView(R.id.tv_time_range).setOnClickListener(null);
                } else {
                    helper.getView(R.id.tv_time_range).setOnClickListener(view -> {
                        DialogManager.showDateWheelDialog(AdvanceProjectSecondActivity.this,
                                (date, v) -> {
                                    // The picked date is written into the item itself, so both the
                                    // commit check and the posted list see it.
                                    item.proposalTime = DateUtils.getFormatDate(date);
                                    notifyItemChanged(helper.getAdapterPosition());
                                });
                    });
                }
            }
        };

        advanceAdapter.bindToRecyclerView(rcvSuggestAdvance);

        // Only the newly checked button acts, so switching type writes interveneType once and
        // rebinds the list once.
        rbAdvance.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                advanceMark.interveneType = 1;
                advanceAdapter.notifyDataSetChanged();
            }
        });

        rbRecheck.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                advanceMark.interveneType = 2;
                advanceAdapter.notifyDataSetChanged();
            }
        });
    }

    RadioButton rbAdvance;
    RadioButton rbRecheck;
    RecyclerView rcvSuggestAdvance;
    AppCompatTextView tvAddProject;
    TextView tvCommit;

    public void onViewClicked(View view) {
        List<RequestAdvanceMark.ProjectInner> data = advanceAdapter.getData();

        switch (view.getId()) {
            case R.id.tv_add_project:
                // The dialog gets the current list, and its result replaces the adapter data as a
                // whole.
                DialogManager.showAdvanceDialog(
                        data,
                        myData -> advanceAdapter.setNewData(myData));
                break;
            case R.id.tv_commit:
                if (DataUtils.isEmpty(data)) {
                    RxToast.error("请添加项目");
                    return;
                }

                // interveneType is set again from the radio buttons so the posted value matches
                // what is checked. With neither checked, the commit stops.
                if (rbAdvance.isChecked()) {
                    advanceMark.interveneType = 1;
                } else if (rbRecheck.isChecked()) {
                    advanceMark.interveneType = 2;
                } else {
                    RxToast.error("请选择类型");
                    return;
                }

                // Only recheck needs dates: the first project without a proposalTime stops the
                // commit and names that project in the error toast.
                if (!advanceMark.isAdvance()) {
                    for (RequestAdvanceMark.ProjectInner inner : data) {
                        if (TextUtils.isEmpty(inner.proposalTime)) {
                            RxToast.error("请选择" + inner.projectName + "复查时间");
                            return;
                        }
                    }
                }

                // The adapter's current list becomes the project list, and filter() is applied to
                // the request before posting.
                advanceMark.signProjectList = data;
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(ApiExpertService.class)
                        .commitAdvanceMark(advanceMark.filter())
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                            @Override
                            public void onSuccess(Object o) {
                                RxToast.success("提交成功");
                                // Closing the first screen as well sends the user back past both
                                // marking steps.
                                AppManager.getAppManager().killActivity(AdvanceMarkFirstActivity.class);
                                AdvanceProjectSecondActivity.this.finish();
                            }
                        });
                break;
        }
    }
}
