package com.ralvenex.medical.mvp.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.XEditText;

/**
 * Binds five views of activity_bind_wechat and sends clicks on the code button, login button and
 * agreement text to onViewClicked.
 */
public class BindWeChatActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private BindWeChatActivity target;
    private View verifyGetView;
    private View loginBtnView;
    private View profileView;

    public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
        // Looks up views in the whole window decor, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws when the id is missing or the view has another type, naming the field in the
        // message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_verify_get, "field 'tvVerifyGet' and method 'onViewClicked'");
        target.tvVerifyGet = Utils.castView(view, R.id.tv_verify_get, "field 'tvVerifyGet'", VerifyTextView.class);
        this.verifyGetView = view;
        // The debouncing listener ignores further clicks until the first one has been handled,
        // which blocks double submits and repeated code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
        target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", AppCompatTextView.class);
        this.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profile, "field 'tvProfile' and method 'onViewClicked'");
        target.tvProfile = Utils.castView(view, R.id.tv_profile, "field 'tvProfile'", ProfileSpanView.class);
        this.profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws. Listeners are removed so a later click cannot call onViewClicked after
     * the fields are already null.
     */
    public void unbind() {
        BindWeChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etPhone = null;
            target.etVerifyCode = null;
            target.tvVerifyGet = null;
            target.tvLoginBtn = null;
            target.tvProfile = null;
            this.verifyGetView.setOnClickListener(null);
            this.verifyGetView = null;
            this.loginBtnView.setOnClickListener(null);
            this.loginBtnView = null;
            this.profileView.setOnClickListener(null);
            this.profileView = null;
            super.unbind();
        }
    }
}
