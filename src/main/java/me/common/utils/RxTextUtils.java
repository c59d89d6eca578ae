/*
 * Builds a SpannableStringBuilder segment by segment. The Builder holds one pending segment, its
 * text plus an optional click span and drawable id; append and create flush it through applyLast,
 * which appends the text, attaches its spans and clears the pending state, so each setting applies
 * only to the segment it follows.
 */
package me.common.utils;

import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

/**
 * 富文本拼接：每段文字可设置点击或图片，e.g.
 * getBuilder("a").append("b").setClickSpan(span).create()
 */
public class RxTextUtils {

    private RxTextUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        private ClickableSpan mClickSpan;
        /**
         * 0 means no image for the pending segment.
         */
        private int mResourceId;

        private Builder(CharSequence text) {
            mText = text;
        }

        /**
         * 当前段文字可点击；显示它的 TextView 需要 LinkMovementMethod 才能响应点击。
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            mClickSpan = clickSpan;
            return this;
        }

        /**
         * 当前段文字以该图片显示
         */
        public Builder setResourceId(@DrawableRes int resourceId) {
            mResourceId = resourceId;
            return this;
        }

        /**
         * 结束当前段并开始新的一段
         */
        public Builder append(CharSequence text) {
            applyLast();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the builder held here; a second create adds nothing because the pending text
            // was already cleared.
            applyLast();
            return mBuilder;
        }

        private void applyLast() {
            if (mText == null) return;
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            // Empty text gets no spans, but its settings are still reset below.
            if (end > start) {
                if (mClickSpan != null) {
                    mBuilder.setSpan(mClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (mResourceId != 0) {
                    // The image span covers the segment's characters, so the drawable is shown in
                    // place of that text.
                    mBuilder.setSpan(new ImageSpan(RootUtils.getContext(), mResourceId),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mText = null;
            mClickSpan = null;
            mResourceId = 0;
        }
    }
}
