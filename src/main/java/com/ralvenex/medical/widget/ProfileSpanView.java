/*
 * Builds the agreement line shown beside a radio drawable, with two link segments that open web
 * pages through RouterUtils. LinkMovementMethod lets the link spans receive taps. Tapping anywhere
 * else toggles the view's selected state, which the radio drawable can reflect. The view always
 * keeps itself as its own click listener. Any outside listener is stored separately and called
 * after the toggle, so the outside listener sees the new state.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.utils.RouterUtils;

import me.common.utils.DeviceUtils;

/**
 * 类描述 用户协议和隐私政策勾选控件
 */

public class ProfileSpanView extends AppCompatTextView implements View.OnClickListener {
    /**
     * The outside listener. It is null until a caller sets one.
     */
    private View.OnClickListener onClickListener;

    public ProfileSpanView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setPadding(0, DeviceUtils.dipToPX(4), 0, DeviceUtils.dipToPX(12));
        setGravity(Gravity.CENTER);
        setTextSize(13);
        setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        // Without a movement method the ClickableSpan segments do not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        String speakUp = "已阅读并同意";
        String userProtocol = "《用户协议》";
        // The offsets follow the string lengths: the prefix has 6 characters and the user link 6,
        // so userEnd is 12. The "and" word adds 1, so privacyBegin is 13, and the privacy link
        // adds 6, so privacyEnd is 19.
        int userEnd = speakUp.length() + userProtocol.length();
        String and = "和";
        int privacyBegin = userEnd + and.length();
        String privacy = "《隐私政策》";
        int privacyEnd = privacyBegin + privacy.length();
        SpannableString ss = new SpannableString(speakUp + userProtocol + and + privacy);
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.startWebActivity(new WebEntity("用户协议", "register.html",true));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
                super.updateDrawState(ds);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.startWebActivity(new WebEntity("隐私政策", "privacy.html",true));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
                super.updateDrawState(ds);
            }
        };
        // The start offset 6 equals speakUp.length(), so the user-agreement span covers characters
        // 6–12.
        ss.setSpan(userSpan, 6, userEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacySpan, privacyBegin, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_radio_btn_blue, 0, 0, 0);
        setCompoundDrawablePadding(DeviceUtils.dipToPX(getContext(), 10));
        // Because the argument is this, the override passes it to the real view listener instead
        // of storing it as the outside one.
        setOnClickListener(this);
        // The view starts unchecked.
        setSelected(false);
    }

    /** A listener set from outside (a screen's view binding) is kept and called after the toggle. */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Any argument other than this, including null, only replaces the stored outside listener.
        // The view's own toggle stays registered.
        if (l == this) super.setOnClickListener(l); else onClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // The state is toggled before the outside listener runs, so isSelected() already returns
        // the new value inside that callback.
        setSelected(!isSelected());
        if (onClickListener != null) onClickListener.onClick(v);
    }
}
