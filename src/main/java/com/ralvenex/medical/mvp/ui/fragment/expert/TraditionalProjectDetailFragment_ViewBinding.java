/*
 * Connects TraditionalProjectDetailFragment's view fields to the views in its inflated layout. The
 * constructor first lets the base binding bind its own views, then looks up each id in the source
 * view and assigns the result to the matching package-private field of the fragment. unbind
 * reverses this: it nulls each field, then lets the base class clear its own.
 */
package com.ralvenex.medical.mvp.ui.fragment.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class TraditionalProjectDetailFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private TraditionalProjectDetailFragment target;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong class,
   * and the quoted field description appears in that error.
   */
  @UiThread
  public TraditionalProjectDetailFragment_ViewBinding(TraditionalProjectDetailFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.kvName = Utils.findRequiredViewAsType(source, R.id.kv_name, "field 'kvName'", KeyValueView.class);
    target.kvCheckDatetime = Utils.findRequiredViewAsType(source, R.id.kv_check_datetime, "field 'kvCheckDatetime'", KeyValueView.class);
    target.kvGeneDatetime = Utils.findRequiredViewAsType(source, R.id.kv_gene_datetime, "field 'kvGeneDatetime'", KeyValueView.class);
    target.rcvProjects = Utils.findRequiredViewAsType(source, R.id.rcv_projects, "field 'rcvProjects'", RecyclerView.class);
    target.containerSubject = Utils.findRequiredView(source, R.id.container_subject, "field 'containerSubject'");
    target.containerPic = Utils.findRequiredView(source, R.id.container_pic, "field 'containerPic'");
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultType = Utils.findRequiredViewAsType(source, R.id.tv_result_type, "field 'tvResultType'", TextView.class);
    target.tvCheckPosition = Utils.findRequiredViewAsType(source, R.id.tv_check_position, "field 'tvCheckPosition'", TextView.class);
    target.tvMovieSee = Utils.findRequiredViewAsType(source, R.id.tv_movie_see, "field 'tvMovieSee'", TextView.class);
    target.containerResult = Utils.findRequiredView(source, R.id.container_result, "field 'containerResult'");
    target.containerMovie = Utils.findRequiredView(source, R.id.container_movie, "field 'containerMovie'");
  }

  @Override
  public void unbind() {
    TraditionalProjectDetailFragment target = this.target;
    // A binding can be cleared only once. A second unbind fails here because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvName = null;
    target.kvCheckDatetime = null;
    target.kvGeneDatetime = null;
    target.rcvProjects = null;
    target.containerSubject = null;
    target.containerPic = null;
    target.tvResult = null;
    target.tvResultType = null;
    target.tvCheckPosition = null;
    target.tvMovieSee = null;
    target.containerResult = null;
    target.containerMovie = null;

    // The superclass clears its bindings after this class's fields, reversing the order used in
    // the constructor.
    super.unbind();
  }
}
