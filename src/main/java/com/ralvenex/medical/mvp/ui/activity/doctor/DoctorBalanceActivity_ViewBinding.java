/*
 * Binds DoctorBalanceActivity's views and its two click targets, and undoes this in unbind. Six
 * views are stored into the activity's fields. tv_pull and tv_usual_problem both get a debouncing
 * listener that calls onViewClicked, and both are kept so unbind can detach those listeners.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

public class DoctorBalanceActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    /**
     * Bound activity; it is null after unbind.
     */
    private DoctorBalanceActivity target;

    /**
     * Click targets, remembered only so their listeners can be cleared.
     */
    private View view2131297484;
    private View view2131297538;

    public DoctorBalanceActivity_ViewBinding(DoctorBalanceActivity target) {
        // Looks up ids in the window's decor view, which covers the whole content the activity has
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorBalanceActivity_ViewBinding(final DoctorBalanceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.stvAlipay = Utils.findRequiredViewAsType(source, R.id.stv_alipay, "field 'stvAlipay'", SuperTextView.class);
        target.stvWechat = Utils.findRequiredViewAsType(source, R.id.stv_wechat, "field 'stvWechat'", SuperTextView.class);
        target.stvBankCard = Utils.findRequiredViewAsType(source, R.id.stv_bank_card, "field 'stvBankCard'", SuperTextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        View view;
        // tv_pull is both a field and a click target, so it is looked up once and then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.tv_pull, "field 'tvPull' and method 'onViewClicked'");
        target.tvPull = Utils.castView(view, R.id.tv_pull, "field 'tvPull'", TextView.class);
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_usual_problem has no field on the activity. It is bound only for its click, so the
        // only reference to it is view2131297538.
        view = Utils.findRequiredView(source, R.id.tv_usual_problem, "method 'onViewClicked'");
        view2131297538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorBalanceActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.stvAlipay = null;
        target.stvWechat = null;
        target.stvBankCard = null;
        target.tvRecharge = null;
        target.tvPull = null;

        // Removing the listeners breaks their references back to the activity.
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;

        // The base class releases its views last.
        super.unbind();
    }
}
