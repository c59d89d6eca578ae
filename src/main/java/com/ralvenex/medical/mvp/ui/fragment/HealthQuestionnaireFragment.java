/*
 * Shows a questionnaire as a list of QuestionEntity items, each with its options as selectable
 * tags and an optional text box. The question type from the arguments reaches the presenter in
 * initData, requestData asks the presenter for the questions, and setQuestionData pushes the whole
 * list into the base adapter; load-more is off, so one answer fills the list.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerHealthQuestionnaireComponent;
import com.ralvenex.medical.di.module.HealthQuestionnaireModule;
import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.ralvenex.medical.mvp.presenter.HealthQuestionnairePresenter;
import com.ralvenex.medical.widget.ViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HealthQuestionnaireFragment extends BaseLCEFragment<QuestionEntity, HealthQuestionnairePresenter>
        implements HealthQuestionnaireContract.View {

    @BindView(R.id.rcv_question)
    RecyclerView rcvQuestion;

    public static HealthQuestionnaireFragment newInstance(String type) {
        HealthQuestionnaireFragment fragment = new HealthQuestionnaireFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHealthQuestionnaireComponent.builder()
                .appComponent(appComponent)
                .healthQuestionnaireModule(new HealthQuestionnaireModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before super.initData so the presenter already holds the type when the base class's
        // setup runs.
        String type = getArguments().getString("type");
        mPresenter.setQuestionType(type);
        super.initData(savedInstanceState);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int pageIndex, int pageSize) {
        mPresenter.getQuestionData();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_question;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_health_questionnaire;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvQuestion;
    }

    @Override
    protected void convert(ViewHelper viewHelper, QuestionEntity item) {
        viewHelper.setText(R.id.tv_index, item.nid);
        // Multi-choice questions get a suffix after the title; single-choice ones get an empty
        // value.
        viewHelper.setKeyValue(R.id.mtv_title, item.name, item.isMulti() ? "（可多选）" : "");

        TagFlowLayout tagFlowLayout = viewHelper.getView(R.id.tag_flow_layout);
        // Multi-choice items allow as many selected tags as they have options, so four options
        // allow up to four; every other item allows one.
        tagFlowLayout.setMaxSelectCount(item.isMulti() ? item.linkageList.size() : 1);
        // A new TagAdapter is built on every bind, so the tags are recreated from item.linkageList
        // each time the row is shown; each tag inflates item_tag_flow and shows the option name.
        tagFlowLayout.setAdapter(new TagAdapter<QuestionEntity.LinkageListBean>( item.linkageList ) {
            @Override
            public View getView(FlowLayout parent, int position, QuestionEntity.LinkageListBean linkageListBean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_flow, parent, false);
                tv.setText(linkageListBean.name);
                return tv;
            }
        });

        tagFlowLayout.setOnSelectListener(selectPosSet -> {
        });

        // The free-text box appears only for items whose isInput is true.
        viewHelper.setVisible(R.id.et_input, item.isInput());

    }

    @Override
    public void setQuestionData(List<QuestionEntity> data) {
        setOrAddNewData(data);
    }

    @Override
    protected void onEmptyClick() {

    }

    public boolean checkQuestion() {
        return true;
    }

}
