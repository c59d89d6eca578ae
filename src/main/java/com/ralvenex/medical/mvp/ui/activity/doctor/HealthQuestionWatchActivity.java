/*
 * Shows one user's health questionnaire split over three tabs, each backed by a
 * HealthQuestionWatchFragment created with a type key from "1" to "3". The activity keeps the user
 * id from the intent for outside callers to read. refreshQuestionInfo fills the shared survey date
 * and number header from an entity passed in.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;
import com.ralvenex.medical.mvp.ui.fragment.HealthQuestionWatchFragment;
import com.ralvenex.medical.widget.KeyValueView;

import java.util.ArrayList;

import butterknife.BindView;

public class HealthQuestionWatchActivity extends BaseSupportActivity {

    private String userId;

    @BindView(R.id.stl_question_type)
    SlidingTabLayout stlQuestionType;
    @BindView(R.id.vp_question)
    ViewPager vpQuestion;
    @BindView(R.id.kv_date)
    KeyValueView kvDate;
    @BindView(R.id.kv_no)
    KeyValueView kvNo;

    /**
     * Titles are matched to the fragments by position, so their order must stay aligned with the
     * keys "1", "2" and "3" added in initData.
     */
    private String[] titles = new String[]{"个人基本情况", "健康行为情况", "慢性疾病情况"};

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_question_watch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("entity");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HealthQuestionWatchFragment.newInstance("1"));
        fragments.add(HealthQuestionWatchFragment.newInstance("2"));
        fragments.add(HealthQuestionWatchFragment.newInstance("3"));
        stlQuestionType.setViewPager(vpQuestion, titles, this, fragments);
    }

    /**
     * Overwrites the header on every call, so whichever caller calls last decides the date and
     * number shown.
     */
    public void refreshQuestionInfo(HealthQuestionEntity entity) {
        kvDate.setValueText(entity.surveyTime);
        kvNo.setValueText(entity.surveyId);
    }

    /**
     * Returns the id read from the "entity" extra, or null if the activity has not reached
     * initData yet.
     */
    public String getUserId_2() {
        return userId;
    }
}
