/*
 * Renders a report made of two row kinds. Type 1 rows are project wrappers: a name above a nested
 * vertical list of abnormal results. Type 2 rows are picture-style projects: a name, optional
 * findings text and a conclusion. The list starts empty (super(null)) and gets its data through
 * the base adapter's data setters. Each row's getItemType picks both its layout and the branch in
 * convert that casts it to the matching entity class.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.TraditionalReportEntity;
import com.ralvenex.medical.widget.ViewHelper;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class MarkTraditionalReportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ViewHelper> {
    public MarkTraditionalReportAdapter() {
        super(null);
        addItemType(1, R.layout.item_traditional_project);
        addItemType(2, R.layout.item_traditional_pic_project);
    }

    @Override
    protected void convert(ViewHelper helper, MultiItemEntity item) {
        // The type must match the class: a type 1 item that is not a ProjectWrapper, or a type 2
        // item that is not a PhysicsProjectInner, fails at the cast.
        int itemType = item.getItemType();
        if (itemType == 1) {
            TraditionalReportEntity.ProjectWrapper wrapper = (TraditionalReportEntity.ProjectWrapper) item;

            helper.setText(R.id.tv_project_name, wrapper.projectName);
            RecyclerView rcvDoc = helper.getView(R.id.rcv_doc);
            // A recycled row view keeps its nested RecyclerView and that view's adapter, so the
            // inner adapter is built only the first time this row view is bound and is reused
            // afterwards.
            BaseGuideAdapter<TraditionalReportEntity.ReportAbnormalInner, ViewHelper> adapter = (BaseGuideAdapter<TraditionalReportEntity.ReportAbnormalInner, ViewHelper>) rcvDoc.getAdapter();
            if (adapter == null) {
                rcvDoc.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new BaseGuideAdapter<TraditionalReportEntity.ReportAbnormalInner, ViewHelper>(R.layout.item_inspection_result) {
                    @Override
                    protected void convert(ViewHelper helper, TraditionalReportEntity.ReportAbnormalInner item) {
                        TextView view = helper.getView(R.id.tv_result);
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getResultRes(), 0);
                        // Shading alternates within the nested list: positions 0, 2 and 4 get the
                        // line colour, and positions 1 and 3 get white.
                        int position = helper.getAdapterPosition();
                        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.line
                                : R.color.white));
                        helper.setText(R.id.tv_project, item.indexProject);
                        helper.setText(R.id.tv_result, item.results);
                        helper.setText(R.id.tv_range, item.reference);
                    }
                };
                adapter.bindToRecyclerView(rcvDoc);
            }
            // Runs on every bind, so the inner list always shows the current wrapper's abnormal
            // results, even when the view last showed another project.
            adapter.setNewData(wrapper.abnormalList);
        } else if (itemType == 2) {
            TraditionalReportEntity.PhysicsProjectInner inner = (TraditionalReportEntity.PhysicsProjectInner) item;
            helper.setText(R.id.tv_project_name, inner.projectName);
            String movieSee = inner.getMovieSee();
            // The findings container is hidden when the text is null or empty, so no blank block
            // remains.
            helper.setVisible(R.id.container_movie, !TextUtils.isEmpty(movieSee));
            helper.setText(R.id.tv_movie_see, movieSee);
            helper.setText(R.id.tv_check_result, inner.conclusion);
        }
    }
}
