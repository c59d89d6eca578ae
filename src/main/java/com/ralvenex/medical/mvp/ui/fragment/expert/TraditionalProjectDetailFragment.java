/*
 * Shows the detail of one traditional examination project within a report. newInstance packs the
 * project entity and the report id into the fragment arguments, and initData unpacks them.
 * requestData fetches the detail from the step API using the project's code, the report id and the
 * project type. On success, renderProjectDetail fills the shared header rows, then uses
 * projectType to choose how the single RecyclerView is laid out: nested sub-project lists for "1",
 * a flat index table with a conclusion for "2", or a three-column photo grid with position,
 * conclusion and imaging text for "3".
 */
package com.ralvenex.medical.mvp.ui.fragment.expert;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.TraditionalProjectDetailEntity;
import com.ralvenex.medical.mvp.model.entity.TraditionalProjectEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.grid.GridSpacingItemDecoration;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.List;

public class TraditionalProjectDetailFragment extends BaseSupportFragment {
    /**
     * View fields are assigned by TraditionalProjectDetailFragment_ViewBinding and set back to
     * null when it unbinds, so they are only usable between those two points.
     */
    KeyValueView kvName;
    KeyValueView kvCheckDatetime;
    KeyValueView kvGeneDatetime;
    RecyclerView rcvProjects;
    View          containerSubject;
    View          containerPic;
    TextView tvResult;
    TextView tvResultType;
    TextView tvCheckPosition;
    TextView tvMovieSee;
    View containerResult;
    View containerMovie;
    /**
     * Both values are read from the arguments in initData, and requestData and the render methods
     * depend on them.
     */
    private   String                   reportId;
    private   TraditionalProjectEntity projectEntity;

    /**
     * The bundle keys "entity" and "report_test" must match the keys read in initData, otherwise
     * initData gets null.
     */
    public static TraditionalProjectDetailFragment newInstance(TraditionalProjectEntity t, String reportId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", t);
        bundle.putString("report_test", reportId);
        TraditionalProjectDetailFragment detailFragment = new TraditionalProjectDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_traditional_project_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // requestData dereferences projectEntity, so it relies on initData having run first with
        // arguments created by newInstance.
        projectEntity = (TraditionalProjectEntity) getArguments().getSerializable("entity");
        reportId = getArguments().getString("report_test");
    }

    @Override
    protected void requestData() {
        // The request uses projectEntity.projectCode, reportId and projectEntity.projectType.
        // Failures go to the fragment's error handler, and only a successful response reaches
        // renderProjectDetail.
        ArmsUtils.obtainAppComponentFromContext(_mActivity)
                 .repositoryManager()
                 .obtainRetrofitService(ApiStepService.class)
                 .getTraditionalProjectDetail(projectEntity.projectCode, reportId, projectEntity.projectType)
                 .compose(RxUtils.applySchedulers(this))
                 .subscribe(new ResponseBoxSubscriber<TraditionalProjectDetailEntity>(getErrorHandler()) {
                     @Override
                     public void onSuccess(TraditionalProjectDetailEntity data) {
                         renderProjectDetail(data);
                     }
                 });
    }

    private void renderProjectDetail(TraditionalProjectDetailEntity data) {
        kvName.setValueText(data.orgName);
        kvCheckDatetime.setValueText(data.inspectDate);
        kvGeneDatetime.setValueText(data.createDate);
        // The type is compared as a string. For any value other than "1", "2" or "3", only the
        // three header rows are filled and the list stays empty.
        if ("1".equals(projectEntity.projectType)) {
            containerResult.setVisibility(View.GONE);
            // For type "1" the result container is hidden, because each sub-project row shows its
            // own conclusion.
            renderCommonDetail(data.physcisDetail);
        } else if ("2".equals(projectEntity.projectType)) {
            containerResult.setVisibility(View.VISIBLE);
            tvResult.setText(data.conclusion);
            renderSpecialDetail(data.indexList);
        } else if ("3".equals(projectEntity.projectType)) {
            containerResult.setVisibility(View.VISIBLE);
            containerPic.setVisibility(View.VISIBLE);
            containerMovie.setVisibility(View.VISIBLE);
            renderPicDetail(data);
        }
    }

    private void renderPicDetail(TraditionalProjectDetailEntity detailEntity) {
        // In the photo layout the result label text is replaced, so the shared result view reads
        // as a diagnosis line.
        tvResultType.setText("诊断意见:");
        tvCheckPosition.setText(detailEntity.positionName);
        tvResult.setText(detailEntity.conclusion);
        // Every occurrence of the literal text "//r//n//r//n" becomes one line break. movieSee
        // must be non-null for type "3", since replace is called on it directly.
        tvMovieSee.setText(detailEntity.movieSee.replace("//r//n//r//n", "\n"));
        rcvProjects.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // The grid has 3 columns with 14 dp spacing, converted to pixels for the current device.
        rcvProjects.addItemDecoration(new GridSpacingItemDecoration(3, (int) DeviceUtils.dpToPixel(_mActivity, 14), true));
        BaseGuideAdapter<String, ViewHelper> adapter = new BaseGuideAdapter<String, ViewHelper>(R.layout.item_iamge) {
            @Override
            protected void convert(ViewHelper helper, String item) {
                // The root of item_iamge must be an ImageView, because itemView is cast to one
                // here.
                ImageView itemView = (ImageView) helper.itemView;
                Glide.with(mContext)
                     .load(item)
                     .into(itemView);
                // The position is read when the image is clicked, not when it is bound. The
                // preview then opens on that index within the full photos list.
                itemView.setOnClickListener(v -> DialogManager.startPreviewDialog(helper.getAdapterPosition(), detailEntity.photos));
            }
        };
        adapter.bindToRecyclerView(rcvProjects);
        adapter.setNewData(detailEntity.photos);
    }

    /**
     * Used for type "2": it shows the subject header and one flat table of index rows with name,
     * result and reference range.
     */
    private void renderSpecialDetail(List<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean> data) {
        containerSubject.setVisibility(View.VISIBLE);
        rcvProjects.setLayoutManager(new LinearLayoutManager(mContext));
        BaseGuideAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean, ViewHelper> adapter = new BaseGuideAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean, ViewHelper>(R.layout.item_inspection_result) {
            @Override
            protected void convert(ViewHelper helper, TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean item) {
                int position = helper.getAdapterPosition();
                // Rows alternate colours by adapter position. For example, positions 0 and 2 get
                // R.color.line and positions 1 and 3 get white.
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.line : R.color.white));
                helper.setText(R.id.tv_project, item.indexName);
                helper.setText(R.id.tv_result, item.results);
                helper.setText(R.id.tv_range, item.reference);
            }
        };
        adapter.bindToRecyclerView(rcvProjects);
        adapter.setNewData(data);
    }

    private void renderCommonDetail(List<TraditionalProjectDetailEntity.PhyscisDetailBean> data) {
        rcvProjects.setLayoutManager(new LinearLayoutManager(_mActivity));
        rcvProjects.addItemDecoration(new LineItemDecoration(8));
        // Each outer row shows one sub-project's name and conclusion. Its indices are listed in an
        // inner RecyclerView inside that row.
        BaseQuickAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean, ViewHelper> adapter = new BaseQuickAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean, ViewHelper>(R.layout.item_traditional_project_detail) {
            @Override
            protected void convert(ViewHelper helper, TraditionalProjectDetailEntity.PhyscisDetailBean item) {
                helper.setText(R.id.tv_result, item.conclusion);
                helper.setText(R.id.tv_project_name, item.projectName);
                RecyclerView recyclerView = helper.getView(R.id.rcv_doc);
                BaseGuideAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean, ViewHelper> bindingAdapter
                        = (BaseGuideAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean, ViewHelper>) recyclerView.getAdapter();
                // Reuse the nested adapter of a recycled row; create it only once per row view
                if (bindingAdapter == null) {
                    // The layout manager is set only on the first bind of a row view, before the
                    // nested adapter is attached, and recycled rows keep it.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    bindingAdapter = new BaseGuideAdapter<TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean, ViewHelper>(R.layout.item_inspection_result) {
                        @Override
                        protected void convert(ViewHelper helper, TraditionalProjectDetailEntity.PhyscisDetailBean.IndexListBean item) {
                            int position = helper.getAdapterPosition();
                            // Same alternating colours as the flat table, but counted from 0
                            // within each sub-project's own list.
                            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.line : R.color.white));
                            helper.setText(R.id.tv_project, item.indexName);
                            helper.setText(R.id.tv_result, item.results);
                            helper.setText(R.id.tv_range, item.reference);
                        }
                    };
                    bindingAdapter.bindToRecyclerView(recyclerView);
                }
                // Each bind replaces the nested data with this row's indexList, so a reused
                // adapter never keeps the previous row's indices.
                bindingAdapter.setNewData(item.indexList);
            }
        };
        adapter.bindToRecyclerView(rcvProjects);
        adapter.setNewData(data);
    }
}
