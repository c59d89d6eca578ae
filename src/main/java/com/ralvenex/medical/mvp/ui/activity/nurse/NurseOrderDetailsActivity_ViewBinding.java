/*
 * Looks up every view the order-details screen needs inside a given root view and stores each one
 * in the activity's fields. It also wires eight of those views to the activity's single
 * onViewClicked handler through debouncing click listeners. The constructors run all lookups once,
 * in order, after the parent binding has done its own part. A missing id, or a view of the wrong
 * class, stops construction with an exception naming the field. unbind reverses this: it clears
 * the activity's fields, detaches the eight listeners through references kept here, and then lets
 * the parent release its bindings.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NurseOrderDetailsActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private NurseOrderDetailsActivity target;

  /**
   * These eight references mirror the clickable views so unbind can remove their listeners without
   * going through the activity, whose fields it has already nulled by then.
   */
  private View ivPhoneCallNurseView;
  private View ivAdrCallNurseView;
  private View stvScanCodeView;
  private View stvSampleCodeView;
  private View tvAdrOrderView;
  private View atvUploadingReceiptView;
  private View tvDeleteOrderView;
  private View atvUploadingCommitView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout; the content view must already be set, or the required lookups throw.
   */
  public NurseOrderDetailsActivity_ViewBinding(NurseOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NurseOrderDetailsActivity_ViewBinding(final NurseOrderDetailsActivity target, View source) {
    // Lets the parent binding handle its share of the views before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup so the same instance can be cast
    // into the field, remembered for unbind and given a listener.
    View view;
    // Each findRequiredViewAsType finds the id under source and casts it to the given class; the
    // quoted text only labels the field in the exception thrown when the view is absent or of
    // another type.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.kvvNum = Utils.findRequiredViewAsType(source, R.id.kvv_num, "field 'kvvNum'", KeyValueView.class);
    target.tvInspectionTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'tvInspectionTime'", TextView.class);
    target.tvAdrEss = Utils.findRequiredViewAsType(source, R.id.tv_adr_ess, "field 'tvAdrEss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_call_nurse, "field 'ivPhoneCallNurse' and method 'onViewClicked'");
    target.ivPhoneCallNurse = Utils.castView(view, R.id.iv_phone_call_nurse, "field 'ivPhoneCallNurse'", ImageView.class);
    ivPhoneCallNurseView = view;
    // The debouncing listener drops clicks on any debounced view until a runnable posted to the
    // main thread re-enables them, so a quick double tap fires once; it forwards the clicked view
    // because all eight listeners call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adr_call_nurse, "field 'ivAdrCallNurse' and method 'onViewClicked'");
    target.ivAdrCallNurse = Utils.castView(view, R.id.iv_adr_call_nurse, "field 'ivAdrCallNurse'", ImageView.class);
    ivAdrCallNurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_scan_code, "field 'stvScanCode' and method 'onViewClicked'");
    target.stvScanCode = Utils.castView(view, R.id.stv_scan_code, "field 'stvScanCode'", SuperTextView.class);
    stvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_sample_code, "field 'stvSampleCode' and method 'onViewClicked'");
    target.stvSampleCode = Utils.castView(view, R.id.stv_sample_code, "field 'stvSampleCode'", SuperTextView.class);
    stvSampleCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adr_order, "field 'tvAdrOrder' and method 'onViewClicked'");
    target.tvAdrOrder = Utils.castView(view, R.id.tv_adr_order, "field 'tvAdrOrder'", AppCompatTextView.class);
    tvAdrOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.kvvSampleCoding2 = Utils.findRequiredViewAsType(source, R.id.kvv_sample_coding2, "field 'kvvSampleCoding2'", KeyValueView.class);
    target.kvvTime2 = Utils.findRequiredViewAsType(source, R.id.kvv_time2, "field 'kvvTime2'", KeyValueView.class);
    target.kvvSampleCoding = Utils.findRequiredViewAsType(source, R.id.kvv_sample_coding, "field 'kvvSampleCoding'", KeyValueView.class);
    target.kvvTime = Utils.findRequiredViewAsType(source, R.id.kvv_time, "field 'kvvTime'", KeyValueView.class);
    target.tvSampleType = Utils.findRequiredViewAsType(source, R.id.tv_sample_type, "field 'tvSampleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.atv_uploading_receipt, "field 'atvUploadingReceipt' and method 'onViewClicked'");
    target.atvUploadingReceipt = Utils.castView(view, R.id.atv_uploading_receipt, "field 'atvUploadingReceipt'", AppCompatTextView.class);
    atvUploadingReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoneCommit = Utils.findRequiredViewAsType(source, R.id.ll_none_commit, "field 'llNoneCommit'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class carrying this id is accepted.
    target.containerCommend = Utils.findRequiredView(source, R.id.container_commend, "field 'containerCommend'");
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", MaterialRatingBar.class);
    target.tvExamProjects = Utils.findRequiredViewAsType(source, R.id.tv_exam_projects, "field 'tvExamProjects'", TextView.class);
    target.tvRatingValue = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tvRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFemaleAge = Utils.findRequiredViewAsType(source, R.id.tv_female_age, "field 'tvFemaleAge'", TextView.class);
    target.kvvMoney = Utils.findRequiredViewAsType(source, R.id.kvv_money, "field 'kvvMoney'", KeyValueView.class);
    target.kvvMoneyOrder = Utils.findRequiredViewAsType(source, R.id.kvv_money_order, "field 'kvvMoneyOrder'", KeyValueView.class);
    target.kvvOrderTime = Utils.findRequiredViewAsType(source, R.id.kvv_order_time, "field 'kvvOrderTime'", KeyValueView.class);
    target.kvvComplete = Utils.findRequiredViewAsType(source, R.id.kvv_complete, "field 'kvvComplete'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.atv_uploading_commit, "field 'atvUploadingCommit' and method 'onViewClicked'");
    target.atvUploadingCommit = Utils.castView(view, R.id.atv_uploading_commit, "field 'atvUploadingCommit'", AppCompatTextView.class);
    atvUploadingCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the rest of the method can
    // still reach the activity.
    NurseOrderDetailsActivity target = this.target;
    // A second call finds null here and throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view tree; any code reading these
    // fields after unbind sees null.
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.kvvNum = null;
    target.tvInspectionTime = null;
    target.tvAdrEss = null;
    target.ivPhoneCallNurse = null;
    target.ivAdrCallNurse = null;
    target.stvScanCode = null;
    target.stvSampleCode = null;
    target.tvAdrOrder = null;
    target.llCommit = null;
    target.kvvSampleCoding2 = null;
    target.kvvTime2 = null;
    target.kvvSampleCoding = null;
    target.kvvTime = null;
    target.tvSampleType = null;
    target.atvUploadingReceipt = null;
    target.llNoneCommit = null;
    target.containerCommend = null;
    target.ratingStar = null;
    target.tvExamProjects = null;
    target.tvRatingValue = null;
    target.tvDeleteOrder = null;
    target.tvFemaleAge = null;
    target.kvvMoney = null;
    target.kvvMoneyOrder = null;
    target.kvvOrderTime = null;
    target.kvvComplete = null;
    target.atvUploadingCommit = null;

    // Listeners are detached too, because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    ivPhoneCallNurseView.setOnClickListener(null);
    ivPhoneCallNurseView = null;
    ivAdrCallNurseView.setOnClickListener(null);
    ivAdrCallNurseView = null;
    stvScanCodeView.setOnClickListener(null);
    stvScanCodeView = null;
    stvSampleCodeView.setOnClickListener(null);
    stvSampleCodeView = null;
    tvAdrOrderView.setOnClickListener(null);
    tvAdrOrderView = null;
    atvUploadingReceiptView.setOnClickListener(null);
    atvUploadingReceiptView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    atvUploadingCommitView.setOnClickListener(null);
    atvUploadingCommitView = null;

    // Parent cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
