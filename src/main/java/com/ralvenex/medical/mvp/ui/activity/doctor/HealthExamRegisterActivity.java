/*
 * Drives a questionnaire form for a health-exam registration: the presenter loads the question
 * list and the base list screen shows it, with one row per question. Each row binds a flow of
 * option tags and an optional free-text field, and writes the user's choices and text straight
 * back into that row's QuestionEntity. On commit, checkQuestion walks every entity in order and
 * rebuilds the survey items inside requestQues. The request is only sent when all questions are
 * complete, and the screen closes once the server accepts it.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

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
import com.ralvenex.medical.di.component.DaggerHealthExamRegisterComponent;
import com.ralvenex.medical.di.module.HealthExamRegisterModule;
import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.ralvenex.medical.mvp.model.entity.RequestQues;
import com.ralvenex.medical.mvp.presenter.HealthExamRegisterPresenter;
import com.ralvenex.medical.widget.SingleWatchEditText;
import com.ralvenex.medical.widget.ViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.utils.DataUtils;
import me.common.widget.RxToast;
import me.common.widget.SimpleOnTextChangeListener;

public class HealthExamRegisterActivity extends BaseLCEActivity<QuestionEntity, HealthExamRegisterPresenter> implements HealthExamRegisterContract.View {
    @BindView(R.id.rcv_exam_register)
    RecyclerView rcvExamRegister;

    /**
     * Single request object reused for every commit attempt: the ids are set once from the intent,
     * and surveyItemsList is cleared and refilled by checkQuestion.
     */
    private RequestQues requestQues = new RequestQues(2);

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHealthExamRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .healthExamRegisterModule(new HealthExamRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both ids are copied into the request before super.initData runs, so they are in place
        // before any loading the base class starts.
        requestQues.userId = getIntent().getStringExtra("entity");
        requestQues.appointmentId = getIntent().getStringExtra("exam_entity");
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int pageIndex, int count) {
        // The page index and count are ignored because the presenter returns the whole
        // questionnaire in one call, and load-more is switched off below.
        mPresenter.getExamRegisterData();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_register_question;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvExamRegister;
    }

    @Override
    protected void convert(ViewHelper helper, QuestionEntity item) {
        helper.setText(R.id.tv_index, item.nid);
        helper.setKeyValue(R.id.mtv_title, item.name, item.isMulti() ? "（可多选）" : "");
        TagFlowLayout flowLayout = helper.getView(R.id.tag_flow_layout);
        ((TagFlowLayout) helper.getView(R.id.tag_flow_layout)).setVisibility(DataUtils.isEmpty(item.linkageList) ? View.GONE : View.VISIBLE);
        // A multi-choice question allows as many picks as it has options, for example 4 options
        // gives up to 4, while a single-choice question allows one.
        flowLayout.setMaxSelectCount(item.isMulti() ? item.linkageList.size() : 1);
        TagAdapter<QuestionEntity.LinkageListBean> tagAdapter = new TagAdapter<QuestionEntity.LinkageListBean>(item.linkageList) {

            @Override
            public View getView(FlowLayout parent, int position, QuestionEntity.LinkageListBean o) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tag_flow, parent, false);
                textView.setText(o.name);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // The selection is restored from the entity so a recycled row shows this question's
        // answers and not the previous occupant's.
        tagAdapter.setSelectedList(item.answersSet);
        // Every selection change is stored on the entity, which is what hasComplete and create
        // later read.
        flowLayout.setOnSelectListener(item::setAnswersSet);
        helper.setVisible(R.id.et_input, item.isInput());
        SingleWatchEditText editText = helper.getView(R.id.et_input);
        // drop the watcher of the previously bound item before refilling the recycled view
        editText.removeTextChangedListener();
        // The text is set before the new watcher is attached, so refilling the row does not itself
        // count as an edit.
        editText.setText(item.input);
        editText.addTextChangedListener(new SimpleOnTextChangeListener() {

            @Override
            public void afterTextChanged(Editable s) {
                item.input = s.toString();
            }
        });
    }

    @Override
    public void setExamRegisterData(List<QuestionEntity> list) {
        setOrAddNewData(list);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        //保存数据
        if (checkQuestion()) {
            // The request is sent only when every question passes checkQuestion. On success a
            // toast is shown and the activity finishes; failures go to the shared error handler.
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiStepService.class)
                    .commitExamRegisterData(requestQues)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                        @Override
                        public void onSuccess(Object status) {
                            RxToast.success("提交成功");
                            finish();
                        }
                    });
        }
    }

    /**
     * Rebuilds the survey items from scratch in adapter order and stops at the first incomplete
     * question, naming it in an error toast and returning false. Items already added stay in the
     * list until the next call clears it. With no questions it returns true with an empty list.
     */
    public boolean checkQuestion() {
        requestQues.surveyItemsList.clear();
        for (QuestionEntity entity : getAdapter().getData()) {
            if (entity.hasComplete()) {
                requestQues.surveyItemsList.add(entity.create());
            } else {
                RxToast.error("请填写问卷：" + entity.name);
                return false;
            }
        }
        return true;
    }
}
