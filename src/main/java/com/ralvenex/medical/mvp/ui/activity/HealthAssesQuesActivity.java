/*
 * Shows a health assessment questionnaire as a list and posts the answers. BaseLCEActivity drives
 * loading: requestData asks the presenter for the questions, which come back through
 * setHealthAssesQuestions and go into the adapter. convert binds each QuestionEntity to a row with
 * a tag flow for choices and a text input, and writes the user's picks and typed text straight
 * back into that entity. On the commit click, checkQuestion rebuilds requestQues.surveyItemsList
 * from the entities, stopping at the first incomplete one. Only when every question passes is
 * requestQues sent through ApiStepService.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.di.component.DaggerHealthAssesQuesComponent;
import com.ralvenex.medical.di.module.HealthAssesQuesModule;
import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.ralvenex.medical.mvp.model.entity.RequestQues;
import com.ralvenex.medical.mvp.presenter.HealthAssesQuesPresenter;
import com.ralvenex.medical.widget.SingleWatchEditText;
import com.ralvenex.medical.widget.ViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.common.widget.RxToast;
import me.common.widget.SimpleOnTextChangeListener;

public class HealthAssesQuesActivity extends BaseLCEActivity<QuestionEntity, HealthAssesQuesPresenter> implements HealthAssesQuesContract.View {

    /**
     * Bound by the view binding class and handed to the base class as its list through
     * createRecyclerView.
     */
    RecyclerView rcvAccessResult;
    /**
     * One request body for the activity's lifetime: initData sets its ids, and checkQuestion
     * refills its survey list before each submit.
     */
    private RequestQues requestQues = new RequestQues(3);

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHealthAssesQuesComponent.builder()
                .appComponent(appComponent)
                .healthAssesQuesModule(new HealthAssesQuesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // Page and pageSize are ignored, so the whole questionnaire is fetched in one call; this
        // matches isLoadMoreEnable returning false.
        mPresenter.getHealthAssesQuestions();
    }


    @Override
    protected RecyclerView createRecyclerView() {
        return rcvAccessResult;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both ids come from string extras of the launching intent, and a missing extra leaves the
        // field null.
        requestQues.userId = getIntent().getStringExtra("entity");
        requestQues.appointmentId = getIntent().getStringExtra("exam_entity");
        // The ids are set before the base initialisation runs.
        super.initData(savedInstanceState);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_question;
    }

    @Override
    protected void convert(ViewHelper holder, QuestionEntity item) {
        holder.setText(R.id.tv_index, item.nid);
        // The suffix means "(multiple choice allowed)" and is added only to multi-select
        // questions.
        holder.setKeyValue(R.id.mtv_title, item.name, item.isMulti() ? "（可多选）" : "");
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tag_flow_layout);
        tagFlowLayout.setVisibility(item.hasSelection() ? View.VISIBLE : View.GONE);
        // A multi-select question may pick every option (four options allow up to four), and any
        // other question allows one.
        tagFlowLayout.setMaxSelectCount(item.isMulti() ? item.linkageList.size() : 1);
        // A fresh adapter is built on each bind, so a recycled row never keeps another question's
        // options.
        TagAdapter<QuestionEntity.LinkageListBean> tagAdapter = new TagAdapter<QuestionEntity.LinkageListBean>(item.linkageList) {
            @Override
            public View getView(FlowLayout parent, int position, QuestionEntity.LinkageListBean o) {
                TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_flow, parent, false);
                view.setText(o.name);
                return view;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Restores the positions already stored on the entity, so answers reappear when a row
        // scrolls back into view.
        tagAdapter.setSelectedList(item.answersSet);
        // Each selection change is stored on the entity, and checkQuestion later reads it from
        // there.
        tagFlowLayout.setOnSelectListener(item::setAnswersSet);
        holder.setVisible(R.id.et_input, item.isInput());
        SingleWatchEditText singleWatchEditText = holder.getView(R.id.et_input);
        // Drops the watcher left by this recycled row's previous bind; otherwise setText below
        // would copy this item's text into the earlier item.
        singleWatchEditText.removeTextChangedListener();
        singleWatchEditText.setText(item.input);
        singleWatchEditText.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the entity's input in step with every edit, so nothing is lost when the
                // row is recycled.
                item.input = s.toString();
            }
        });
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_asses_ques;
    }

    public void onViewClicked(View view) {
        // Nothing is sent unless every question passes hasComplete; checkQuestion has already
        // rebuilt the survey list by then.
        if (checkQuestion()) {
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiStepService.class)
                    .commitExamRegisterData(requestQues)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>(HealthAssesQuesActivity.this.getErrorHandler()) {
                        @Override
                        public void onSuccess(Object o) {
                            RxToast.success("提交成功");
                            finish();
                        }
                    });
        }
    }

    public boolean checkQuestion() {
        // Cleared first so a repeated or earlier failed attempt does not leave duplicate items
        // behind.
        requestQues.surveyItemsList.clear();
        for (QuestionEntity item : getAdapter().getData()) {
            if (!item.hasComplete()) {
                // Shows "please fill in the questionnaire:" plus the name of the first unanswered
                // question and stops, leaving the list only partly filled until the next call
                // clears it.
                RxToast.error("请填写问卷：" + item.name);
                return false;
            }
            requestQues.surveyItemsList.add(item.create());
        }
        return true;
    }

    @Override
    public void setHealthAssesQuestions(List<QuestionEntity> data) {
        setOrAddNewData(data);
    }

}
