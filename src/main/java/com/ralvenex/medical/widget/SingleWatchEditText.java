/*
 * An EditText that keeps at most one TextWatcher added through addTextChangedListener. Each new
 * watcher replaces the one added before it, so repeated setup calls do not stack watchers.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class SingleWatchEditText extends EditText {


    private TextWatcher watcher;

    public SingleWatchEditText(Context context) {
        super(context);
    }

    public SingleWatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleWatchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (this.watcher != null)
            removeTextChangedListener(this.watcher);
        this.watcher = watcher;
        super.addTextChangedListener(this.watcher);
    }

    /**
     * Detaches the current watcher but keeps the reference, so the next add removes it again
     * before attaching the new one.
     */
    public void removeTextChangedListener() {
        if (this.watcher != null)
            super.removeTextChangedListener(this.watcher);
    }
}
