/*
 * Binds the views and click handlers of DetailsServiceActivity and releases them again. The
 * constructor looks up each view by id under the source view and stores it in the activity's
 * fields. The four clickable views also get a debouncing listener that forwards to onViewClicked,
 * and they are kept in the view2131… fields so unbind can remove those listeners. unbind clears
 * the activity's fields and listeners and may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class DetailsServiceActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as released.
     */
    private DetailsServiceActivity target;

    /**
     * Clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131297323;
    private View view2131296568;
    private View view2131297478;
    private View view2131296544;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole content the
     * activity has set.
     */
    public DetailsServiceActivity_ViewBinding(DetailsServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailsServiceActivity_ViewBinding(final DetailsServiceActivity target, View source) {
        // The base binding binds its own views before this class binds its views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.rcvAssess = Utils.findRequiredViewAsType(source, R.id.rcv_assess, "field 'rcvAssess'", RecyclerView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_adr_ess, "field 'tvAdrEss' and method 'onViewClicked'");
        target.tvAdrEss = Utils.castView(view, R.id.tv_adr_ess, "field 'tvAdrEss'", TextView.class);
        view2131297323 = view;
        // DebouncingOnClickListener ignores a tap that comes too soon after an earlier one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'ivPhoneCall' and method 'onViewClicked'");
        target.ivPhoneCall = Utils.castView(view, R.id.iv_phone_call, "field 'ivPhoneCall'", ImageView.class);
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piss_advance, "field 'tvPissAdvance' and method 'onViewClicked'");
        target.tvPissAdvance = Utils.castView(view, R.id.tv_piss_advance, "field 'tvPissAdvance'", KeyValueView.class);
        view2131297478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
        target.kvvNum = Utils.findRequiredViewAsType(source, R.id.kvv_num, "field 'kvvNum'", KeyValueView.class);
        target.tvInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'tvInspectionTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_adr_call, "field 'ivAdrCall' and method 'onViewClicked'");
        target.ivAdrCall = Utils.castView(view, R.id.iv_adr_call, "field 'ivAdrCall'", ImageView.class);
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsServiceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAssess = null;
        target.tvAdrEss = null;
        target.ivPhoneCall = null;
        target.tvPissAdvance = null;
        target.civAvatar = null;
        target.tvNick = null;
        target.tvMaleAge = null;
        target.kvvNum = null;
        target.tvInspectionTime = null;
        target.ivAdrCall = null;

        // Removing the listeners drops the references the anonymous listeners hold back to the
        // activity.
        view2131297323.setOnClickListener(null);
        view2131297323 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131297478.setOnClickListener(null);
        view2131297478 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
