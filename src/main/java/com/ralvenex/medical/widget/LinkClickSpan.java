/*
 * An abstract clickable span that sets a fixed colour on the text paint and then applies
 * ClickableSpan's default link styling.
 */
package com.ralvenex.medical.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xff238ceb);
        super.updateDrawState(ds);
    }
}
