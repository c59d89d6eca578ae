/*
 * Shows a read-only list of one user's answered survey items. initData hands the question type
 * from the arguments to the presenter, requestData asks the presenter for the data of the user id
 * held by HealthQuestionWatchActivity, and setQuestionData splits the answer: the whole entity
 * goes back to the activity and its surveyItemsList fills this list. Both casts need the fragment
 * to be hosted in that activity.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerHealthQuestionWatchComponent;
import com.ralvenex.medical.di.module.HealthQuestionWatchModule;
import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;
import com.ralvenex.medical.mvp.presenter.HealthQuestionWatchPresenter;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthQuestionWatchActivity;
import com.ralvenex.medical.widget.ViewHelper;

public class HealthQuestionWatchFragment extends BaseLCEFragment<HealthQuestionEntity.SurveyItemsListBean, HealthQuestionWatchPresenter>
        implements HealthQuestionWatchContract.View {

    @BindView(R.id.rcv_question)
    RecyclerView rcvQuestion;

    public static HealthQuestionWatchFragment newInstance(String type) {
        HealthQuestionWatchFragment fragment = new HealthQuestionWatchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHealthQuestionWatchComponent.builder()
                .appComponent(appComponent)
                .healthQuestionWatchModule(new HealthQuestionWatchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The type reaches the presenter before super.initData, so it is in place before the base
        // class's own setup runs.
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
        String userId = ((HealthQuestionWatchActivity) _mActivity).getUserId_2();
        mPresenter.getQuestionData(userId);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_question_watch;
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
    protected void convert(ViewHelper viewHelper, HealthQuestionEntity.SurveyItemsListBean item) {
        viewHelper.setText(R.id.tv_index, item.questionId);
        viewHelper.setKeyText(R.id.mtv_title, item.questionContent);
        // The remark row and the answer row are each hidden when their text is empty, so an item
        // with neither shows only its number and question.
        viewHelper.setVisible(R.id.tv_input, !TextUtils.isEmpty(item.remarks) );
        viewHelper.setText(R.id.tv_input, item.remarks);
        String answerDetail = item.getAnswerDetail();
        viewHelper.setVisible(R.id.tv_answer, !TextUtils.isEmpty(answerDetail) );
        viewHelper.setText(R.id.tv_answer, answerDetail);
    }

    /**
     * The activity gets the whole entity before the items are set, so its header details and the
     * list come from the same response.
     */
    @Override
    public void setQuestionData(HealthQuestionEntity question) {
        ((HealthQuestionWatchActivity) _mActivity).refreshQuestionInfo(question);
        setOrAddNewData(question.surveyItemsList);
    }

}
