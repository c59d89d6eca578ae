/*
 * Binds NextMessageActivity's views with Butter Knife. The constructor finds each required view by
 * id, assigns it to the matching activity field, and gives the five clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept here
 * so that unbind can remove their listeners. unbind nulls every activity field, detaches the
 * listeners, and then calls the base class unbind. A second call to unbind throws.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;

public class NextMessageActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind. Its null value is what makes a repeated
   * unbind fail.
   */
  private NextMessageActivity target;

  /**
   * Kept only so that unbind can remove each listener. The activity has no field for the submit
   * view.
   */
  private View stvNextUploadClickView;
  private View rlNextFrontClickView;
  private View ivReverseClickView;
  private View rlReverseClickView;
  private View submitMessageClickView;

  public NextMessageActivity_ViewBinding(NextMessageActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public NextMessageActivity_ViewBinding(final NextMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.stv_next_upload, "field 'stvNextUpload' and method 'onViewClicked'");
    target.stvNextUpload = Utils.castView(view, R.id.stv_next_upload, "field 'stvNextUpload'", ImageView.class);
    stvNextUploadClickView = view;
    // The debouncing listener drops taps that arrive too close together, so a fast double tap
    // cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only. They are assigned but get no click listener.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_front, "field 'rlNextFront' and method 'onViewClicked'");
    target.rlNextFront = Utils.castView(view, R.id.rl_next_front, "field 'rlNextFront'", RelativeLayout.class);
    rlNextFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    ivReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddRight = Utils.findRequiredViewAsType(source, R.id.iv_add_right, "field 'ivAddRight'", ImageView.class);
    target.tvAddRightReverse = Utils.findRequiredViewAsType(source, R.id.tv_add_right_reverse, "field 'tvAddRightReverse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reverse, "field 'rlReverse' and method 'onViewClicked'");
    target.rlReverse = Utils.castView(view, R.id.rl_reverse, "field 'rlReverse'", RelativeLayout.class);
    rlReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
    // The submit button is looked up only so a click listener can be attached. No activity field
    // holds it.
    view = Utils.findRequiredView(source, R.id.tv_submit_message, "method 'onViewClicked'");
    submitMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NextMessageActivity target = this.target;
    // Guards against a second unbind, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later unbind call hits the guard above.
    this.target = null;

    target.stvNextUpload = null;
    target.ivAdd = null;
    target.tvFont = null;
    target.rlNextFront = null;
    target.ivReverse = null;
    target.ivAddRight = null;
    target.tvAddRightReverse = null;
    target.rlReverse = null;
    target.snplMomentAddPhotos = null;

    // Each stored view loses its listener, so a late click cannot reach an activity whose fields
    // are now null.
    stvNextUploadClickView.setOnClickListener(null);
    stvNextUploadClickView = null;
    rlNextFrontClickView.setOnClickListener(null);
    rlNextFrontClickView = null;
    ivReverseClickView.setOnClickListener(null);
    ivReverseClickView = null;
    rlReverseClickView.setOnClickListener(null);
    rlReverseClickView = null;
    submitMessageClickView.setOnClickListener(null);
    submitMessageClickView = null;

    // The base class releases its own bindings last, after this class has cleared the fields it
    // set.
    super.unbind();
  }
}
