/*
 * Butter Knife binding that finds the tab strip, the pager and the two header key-value views in
 * the decor view and assigns them to the activity's fields. unbind nulls each of those fields
 * before clearing the parent bindings.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class HealthQuestionWatchActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private HealthQuestionWatchActivity target;

    @UiThread
    public HealthQuestionWatchActivity_ViewBinding(HealthQuestionWatchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthQuestionWatchActivity_ViewBinding(HealthQuestionWatchActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails right away if a view is missing from the layout or has the
        // wrong type, instead of leaving the field null.
        target.stlQuestionType = Utils.findRequiredViewAsType(source, R.id.stl_question_type, "field 'stlQuestionType'", SlidingTabLayout.class);
        target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'vpQuestion'", ViewPager.class);
        target.kvDate = Utils.findRequiredViewAsType(source, R.id.kv_date, "field 'kvDate'", KeyValueView.class);
        target.kvNo = Utils.findRequiredViewAsType(source, R.id.kv_no, "field 'kvNo'", KeyValueView.class);
    }

    @Override
    public void unbind() {
        HealthQuestionWatchActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlQuestionType = null;
        target.vpQuestion = null;
        target.kvDate = null;
        target.kvNo = null;

        super.unbind();
    }
}
