/*
 * A TextView that puts the currency prefix from StringUtils.getRmbText() in front of every text it
 * shows. An empty or null text shows the prefix alone, and text that already starts with the
 * prefix is not prefixed again. Views built from attributes start with the prefix as their text.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import me.common.utils.StringUtils;

public class RmbTextView extends TextView {

    private String rmb = StringUtils.getRmbText();


    public RmbTextView(Context context) {
        super(context);
    }

    public RmbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(rmb);
    }

    public RmbTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // TextView's own constructor calls setText before this class's field initializers run, so
        // rmb is still null then and the text passes through unchanged.
        if (rmb == null) {
            super.setText(text, type);
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            String s = text.toString();
            if (!s.startsWith(rmb))
                text = rmb + text;
        } else {
            text = rmb;
        }
        super.setText(text, type);
    }
}
