/*
 * Drives a two-pane picker for booking check items. The left list shows category headers that
 * expand into parent projects, and the right list shows the sub-items of whichever parent was
 * opened. Both inner adapters read and write one shared list, checkItem, which is seeded from the
 * constructor and holds every item picked so far. A childless parent toggles itself in that list,
 * and a child row toggles its own sysId. Each entity's isCheck flag mirrors the selection so that
 * rows redraw as selected. bindToRecyclerView has to run, and its data callback has to fire,
 * before getCheckResult can be used.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvenex.medical.R;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.entity.AdvanceEntity;
import com.ralvenex.medical.mvp.model.entity.AdvanceWrapper;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.common.utils.DataUtils;

/**
 * 预约检查项目选择
 */

public class AdvanceChooseAdapter {

    //最终需要选中的项目
    private List<RequestAdvanceMark.ProjectInner> checkItem = new ArrayList<>();
    /**
     * Created only inside the data callback of bindToRecyclerView, so it is null until DataManager
     * delivers the data.
     */
    private ChildAdapter childAdapter;

    /**
     * The caller's items are copied into this adapter's own list, so later adds and removes leave
     * the caller's list unchanged; a null or empty argument starts with nothing selected.
     */
    public AdvanceChooseAdapter(List<RequestAdvanceMark.ProjectInner> checkItem) {
        this.checkItem.clear();
        if (!DataUtils.isEmpty(checkItem))
            this.checkItem.addAll(checkItem);
    }

    public void bindToRecyclerView(RecyclerView recyclerViewParent, RecyclerView recyclerViewChild) {
        // Both adapters are created and attached only when this callback runs, so neither
        // RecyclerView shows anything until DataManager returns the data.
        DataManager.get().getAdvanceData(data -> {

            ParentAdapter parentAdapter = new ParentAdapter();
            childAdapter = new ChildAdapter();
            parentAdapter.bindToRecyclerView(recyclerViewParent);
            childAdapter.bindToRecyclerView(recyclerViewChild);

            // Only the left pane gets data here; the right pane stays empty until a parent with
            // children is tapped.
            parentAdapter.setAdvanceData(data);
        });
    }

    /**
     * Returns the live shared selection list, not a copy, and depends on childAdapter having been
     * created by the data callback.
     */
    public List<RequestAdvanceMark.ProjectInner> getCheckResult() {
        return childAdapter.getCheckResults();
    }

    /**
     * Type 1 rows are AdvanceEntity projects and type 2 rows are AdvanceWrapper category headers
     * whose projects appear as sub-items on expand.
     */
    class ParentAdapter extends BaseMultiItemAdapter<MultiItemEntity, ViewHelper> {

        /**
         * The parent currently opened in the right pane; setCheckView keeps at most one parent
         * with children marked at a time.
         */
        private AdvanceEntity mCheckData;

        public ParentAdapter() {
            // Starts with no data; rows arrive through setAdvanceData.
            super(null);
            addItemType(1, R.layout.item_parent);
            addItemType(2, R.layout.item_parent_expand);
        }

        @Override
        protected void convert(ViewHelper helper, MultiItemEntity item) {
            switch (item.getItemType()) {
                case 1:
                    AdvanceEntity entity = (AdvanceEntity) item;
                    ((TextView) helper.itemView).setText(entity.projectName);
                    helper.itemView.setSelected(entity.isCheck);
                    helper.itemView.setOnClickListener(view -> {
                        // A parent with no children is itself a selectable item: its flag flips,
                        // and a matching entry keyed by projectId is added to or removed from
                        // checkItem.
                        if (DataUtils.isEmpty(entity.childProjects)) {
                            entity.isCheck = !entity.isCheck;
                            if (entity.isCheck) {
                                RequestAdvanceMark.ProjectInner projectInner = new RequestAdvanceMark.ProjectInner();
                                projectInner.projectIds = entity.projectId;
                                projectInner.projectName = entity.projectName;
                                checkItem.add(projectInner);
                            } else {
                                for (RequestAdvanceMark.ProjectInner project : checkItem) {
                                    // Only the first match is removed, and the break stops the
                                    // loop right after the list is changed.
                                    if (project.projectIds == entity.projectId) {
                                        checkItem.remove(project);
                                        break;
                                    }
                                }
                            }
                            // Redraws every row, because the click changes this row's selected
                            // state outside a bind.
                            notifyDataSetChanged();
                        } else if (!entity.isCheck) {
                            setCheckView(entity);
                            childAdapter.setParentData(entity);
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case 2:
                    final AdvanceWrapper wrapper = (AdvanceWrapper) item;
                    ((TextView) helper.itemView).setText(wrapper.categoryName);
                    // A header is drawn as selected while its category is collapsed.
                    helper.itemView.setSelected(!wrapper.isExpanded());
                    helper.itemView.setOnClickListener(view -> {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing an earlier header shifts the positions of later rows.
                        int pos = helper.getAdapterPosition();
                        if (wrapper.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // Re-reads the expanded state after the toggle so the highlight matches
                        // the new state.
                        helper.itemView.setSelected(!wrapper.isExpanded());
                    });
                    break;
            }
        }

        /**
         * Attaches each category's projects as its expandable sub-items and pre-marks projects
         * already in checkItem by projectId. The adapter is then handed a new list, so the rows it
         * inserts on expand do not alter the caller's list.
         */
        public void setAdvanceData(List<AdvanceWrapper> data) {
            for (AdvanceWrapper wrapper : data) {
                wrapper.setSubItems(wrapper.advance);
                for (AdvanceEntity advanceEntity : wrapper.advance) {
                    for (RequestAdvanceMark.ProjectInner p : checkItem) {
                        if (p.projectIds == advanceEntity.projectId) {
                            advanceEntity.isCheck = true;
                            break;
                        }
                    }
                }
            }
            super.setNewData(new ArrayList<>(data));
        }

        /**
         * A null entity is ignored. Otherwise the previous open parent is unmarked first: opening
         * A and then B leaves A.isCheck false and B.isCheck true.
         */
        public void setCheckView(AdvanceEntity entity) {
            if (entity == null) return;
            if (mCheckData != null) {
                mCheckData.isCheck = false;
            }
            entity.isCheck = true;
            mCheckData = entity;
        }
    }

    /**
     * Shows the sub-items of the opened parent; each row toggles its own entry in the shared
     * checkItem list.
     */
    class ChildAdapter extends BaseGuideAdapter<AdvanceEntity.AdvanceBodyEntity, ViewHelper> {

        private AdvanceEntity mParentEntity;

        public ChildAdapter() {
            super(R.layout.item_child, null);
        }

        public void setParentData(AdvanceEntity parentEntity) {
            this.mParentEntity = parentEntity;
            // Goes through the setNewData override below, so children picked before are shown as
            // selected again when their parent is reopened.
            setNewData(parentEntity.childProjects);
        }

        @Override
        public void setNewData(List<AdvanceEntity.AdvanceBodyEntity> data) {
            // Only ever sets flags to true: a child whose sysId is in checkItem, for example 7,
            // shows as selected, and flags are cleared only by the click handler.
            if (data != null && checkItem != null) {
                for (AdvanceEntity.AdvanceBodyEntity en : data) {
                    for (RequestAdvanceMark.ProjectInner project : checkItem) {
                        if (project.projectIds == en.sysId) {
                            en.isCheck = true;
                            break;
                        }
                    }
                }
            }
            super.setNewData(data);
        }

        @Override
        protected void convert(ViewHelper helper, AdvanceEntity.AdvanceBodyEntity entity) {
            ((TextView) helper.itemView).setText(entity.itemName);
            helper.itemView.setSelected(entity.isCheck);
            helper.itemView.setOnClickListener(view -> {
                // The flag flips first and the view follows it, so the view.isSelected() check
                // below sees the new state.
                entity.isCheck = !entity.isCheck;
                helper.itemView.setSelected(entity.isCheck);

                if (!view.isSelected()) {
                    for (RequestAdvanceMark.ProjectInner project : checkItem) {
                        if (project.projectIds == entity.sysId) {
                            checkItem.remove(project);
                            break;
                        }
                    }
                } else {
                    RequestAdvanceMark.ProjectInner projectInner = new RequestAdvanceMark.ProjectInner();
                    projectInner.projectIds = entity.sysId;
                    projectInner.projectName = entity.itemName;
                    checkItem.add(projectInner);
                }
            });
        }

        @Override
        protected boolean isShowEmpty() {
            return false;
        }

        /**
         * Returns the shared list itself, so it also includes the childless parents that were
         * picked in the left pane.
         */
        public List<RequestAdvanceMark.ProjectInner> getCheckResults() {
            return checkItem;
        }
    }

}
