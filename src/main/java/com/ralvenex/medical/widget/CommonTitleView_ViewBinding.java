/*
 * Binds the six views of a CommonTitleView from a source hierarchy onto the target's fields, and
 * sends clicks on five of them to the target's single onClick method. The constructor finds each
 * id and casts the view to its field's type. It keeps each clickable view in its own field so that
 * unbind can later clear that view's listener. unbind drops every reference and may run only once.
 * A second call throws IllegalStateException.
 */
package com.ralvenex.medical.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;

public class CommonTitleView_ViewBinding implements Unbinder {
    private CommonTitleView target;

    private View view7f090184;
    private View view7f090188;
    private View view7f09018a;
    private View view7f090187;
    private View view7f090186;

    /**
     * Uses the target as its own source, so every id must be found inside the title view's own
     * hierarchy.
     */
    public CommonTitleView_ViewBinding(CommonTitleView target) {
        this(target, target);
    }

    public CommonTitleView_ViewBinding(final CommonTitleView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id. The description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
        target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", ImageView.class);
        view7f090184 = view;
        // DebouncingOnClickListener drops rapid repeated clicks. Each click that gets through
        // reaches target.onClick with the clicked view, so onClick must tell the five views apart
        // by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // headCenter is looked up and cast in one step and gets no click listener, so it is not
        // kept for unbind.
        target.headCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'headCenter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onClick'");
        target.headTitle = Utils.castView(view, R.id.head_title, "field 'headTitle'", TextView.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
        target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onClick'");
        target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
        view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_sub_right_img, "field 'headSubRightImg' and method 'onClick'");
        target.headSubRightImg = Utils.castView(view, R.id.head_sub_right_img, "field 'headSubRightImg'", ImageView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonTitleView target = this.target;
        // target is set to null just below, so a second unbind stops here with an exception
        // instead of failing on the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the target's references to the views.
        target.headLeft = null;
        target.headCenter = null;
        target.headTitle = null;
        target.headRightText = null;
        target.headRightImg = null;
        target.headSubRightImg = null;

        // Each anonymous listener captures target, so removing the listeners releases that
        // reference held by the views.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
    }
}
