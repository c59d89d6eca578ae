/*
 * Builds one navigation tab in code: a centered column of a 24dp icon and an 11sp title fills the
 * frame, and a small red badge view is laid over it at the top. Calling setSelected on the tab
 * passes the state down to its children, so the icon drawable and the title color switch with it.
 * The badge starts hidden and is shown or hidden only through setUnreadCount.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenex.medical.R;

/**
 * 底部导航的单个 Tab：图标 + 标题，右上角可显示未读数角标；选中态通过 setSelected 传给图标（selector）和标题颜色
 */
public class BottomBarTab extends FrameLayout {

    private final TextView mUnreadView;

    /**
     * iconRes is normally a state-list drawable with a state_selected entry.
     */
    public BottomBarTab(Context context, int iconRes, String title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Only the first matching state set is used, so the selected entry must come before the
        // empty set, which matches every state.
        titleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.tab_select), 0xff8c8c8c}));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(titleView, titleParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // Red pill at the top right of the icon.
        mUnreadView = new TextView(context);
        mUnreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mUnreadView.setTextColor(0xffffffff);
        mUnreadView.setGravity(Gravity.CENTER);
        mUnreadView.setMinWidth(dp(16));
        mUnreadView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xffff5c4f);
        // A corner radius of half the 16dp height gives the badge round ends.
        badge.setCornerRadius(dp(8));
        mUnreadView.setBackground(badge);
        // CENTER_HORIZONTAL centers the badge, and leftMargin then pushes it to the right: a
        // 16dp-wide badge's left edge sits 22 − 8 = 14dp right of the center, just past the icon's
        // right edge at 12dp.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(22);
        badgeParams.topMargin = dp(3);
        addView(mUnreadView, badgeParams);
        // The badge stays hidden until a count above zero is set.
        setUnreadCount(0);
    }

    /**
     * 0 or less hides the badge; more than 99 shows "99+".
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            mUnreadView.setText("0");
            mUnreadView.setVisibility(GONE);
        } else {
            mUnreadView.setText(count > 99 ? "99+" : String.valueOf(count));
            mUnreadView.setVisibility(VISIBLE);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
