/*
 * Binds NurseBalanceActivity's three MultiTextView fields and two TextView labels to views under a
 * root view, with the decor view as the default. Each label is looked up once, stored on the
 * activity, and given a debounced listener that calls target.onViewClicked. unbind must be called
 * only once: it nulls all five activity fields, removes both listeners, then runs the base
 * cleanup.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.MultiTextView;

public class NurseBalanceActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private NurseBalanceActivity target;

    /**
     * These fields duplicate the activity's label fields. They stay valid after those are nulled,
     * so that unbind can still detach the listeners.
     */
    private View balanceDetailView;
    private View withdrawDepositView;

    public NurseBalanceActivity_ViewBinding(NurseBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NurseBalanceActivity_ViewBinding(final NurseBalanceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.myvOrder = Utils.findRequiredViewAsType(source, R.id.myv_order, "field 'myvOrder'", MultiTextView.class);
        target.myvEarning = Utils.findRequiredViewAsType(source, R.id.myv_earning, "field 'myvEarning'", MultiTextView.class);
        target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.mtv_balance, "field 'mtvBalance'", MultiTextView.class);
        View view;
        // The same view becomes both tvBalanceDetail and a click target, so it is found once and
        // cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_balance_detail, "field 'tvBalanceDetail' and method 'onViewClicked'");
        target.tvBalanceDetail = Utils.castView(view, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
        balanceDetailView = view;
        // The listener is debounced, so a quick double tap starts the detail screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the detail label, the withdraw label shares the handler and is told apart by its id
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit' and method 'onViewClicked'");
        target.tvWithdrawDeposit = Utils.castView(view, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
        withdrawDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NurseBalanceActivity target = this.target;
        // Fails on a repeat call, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myvOrder = null;
        target.myvEarning = null;
        target.mtvBalance = null;
        target.tvBalanceDetail = null;
        target.tvWithdrawDeposit = null;

        // Detaching the listeners releases the captured activity before the base unbind runs.
        balanceDetailView.setOnClickListener(null);
        balanceDetailView = null;
        withdrawDepositView.setOnClickListener(null);
        withdrawDepositView = null;

        super.unbind();
    }
}
