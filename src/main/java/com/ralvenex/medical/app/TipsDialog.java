/*
 * Builds a centred dialog entirely in code. It holds an optional bold title, the content, a
 * divider and up to two equal-width buttons on a white card with rounded corners, 80% of the
 * screen wide. Builder collects texts, listeners and the cancel flag; create hands it to the
 * private constructor, which reads it once, so later builder changes do not reach a dialog already
 * made. Every button dismisses the dialog before it runs its listener.
 */
package com.ralvenex.medical.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenex.medical.R;

/**
 * 提示对话框：可选标题、提示内容，以及“取消”“确定”两个按钮；点击按钮先关闭对话框再回调
 */
public class TipsDialog extends Dialog {

    /**
     * The constructor is private, so a dialog can only come from Builder.create.
     */
    private TipsDialog(Builder builder) {
        super(builder.mContext);
        // Android requires window features to be requested before content is set, so this runs
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.mContext;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        root.setBackground(background);

        // An empty or null title adds no view, and the content's 24dp top padding then starts the
        // card.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            TextView title = newText(context, builder.mTitle, 17, 0xff1e252e);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), 0);
            root.addView(title);
        }
        // The content view is always added, even when no content was set.
        TextView content = newText(context, builder.mContent, 15, 0xff505154);
        content.setPadding(dp(context, 20), dp(context, 24), dp(context, 20), dp(context, 24));
        content.setLineSpacing(dp(context, 4), 1f);
        // Only Spanned content gets LinkMovementMethod; a plain String keeps the ordinary TextView
        // behaviour.
        if (builder.mContent instanceof Spanned) {
            // Lets clickable spans (agreement links) receive taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        root.addView(content);

        root.addView(newLine(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // A null cancel text adds neither the button nor its divider, so the confirm button fills
        // the row; with both texts null the row under the divider is empty.
        if (builder.mCancelText != null) {
            buttons.addView(newButton(context, builder.mCancelText, 0xff8c8c8c, builder.mCancelListener),
                    new LinearLayout.LayoutParams(0, dp(context, 48), 1));
            // A one-pixel vertical line separates the two buttons.
            buttons.addView(newLine(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (builder.mConfirmText != null) {
            // Each button has weight 1 and width 0, so two buttons split the row evenly.
            buttons.addView(newButton(context, builder.mConfirmText,
                    ContextCompat.getColor(context, R.color.colorPrimary), builder.mConfirmListener),
                    new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        }
        root.addView(buttons);
        setContentView(root);

        // Not cancelable from outside means not from back either: only the buttons close it.
        setCancelable(builder.isOutSideCancelable);
        setCanceledOnTouchOutside(builder.isOutSideCancelable);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded card show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080px-wide screen gives a dialog 864px wide, with a height that
            // follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private TextView newButton(Context context, String text, int color, View.OnClickListener listener) {
        TextView button = newText(context, text, 16, color);
        button.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog finds this one already closed.
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return button;
    }

    private static TextView newText(Context context, CharSequence text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private static View newLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xffeeeeee);
        return line;
    }

    private static int dp(Context context, float value) {
        // The density-scaled value is rounded to whole pixels: 10dp at density 3 gives 30px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mContent;
        private String mCancelText;
        private View.OnClickListener mCancelListener;
        private String mConfirmText;
        private View.OnClickListener mConfirmListener;
        /**
         * Dialogs can be cancelled by default.
         */
        private boolean isOutSideCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Plain text or a spannable; clickable spans in it work.
         */
        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        /**
         * Without a cancel text only the confirm button is shown.
         */
        public Builder setCancelBtn(String text) {
            // Without a listener the button only dismisses the dialog.
            return setCancelBtn(text, null);
        }

        public Builder setCancelBtn(String text, View.OnClickListener listener) {
            mCancelText = text;
            mCancelListener = listener;
            return this;
        }

        public Builder setConfirmBtn(String text) {
            return setConfirmBtn(text, null);
        }

        public Builder setConfirmBtn(String text, View.OnClickListener listener) {
            mConfirmText = text;
            mConfirmListener = listener;
            return this;
        }

        /**
         * false: neither an outside tap nor back closes the dialog.
         */
        public Builder setOutSideCancelable(boolean cancelable) {
            isOutSideCancelable = cancelable;
            return this;
        }

        public TipsDialog create() {
            // Each call builds a new dialog from the builder's current values.
            return new TipsDialog(this);
        }
    }
}
