/*
 * Groups AdvanceEntity projects under a category name as the outer expandable row, with item type
 * 2 at level 1.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceWrapper extends AbstractExpandableItem<AdvanceEntity> implements MultiItemEntity {
    public String categoryName;
    /**
     * Filled from the JSON key childProjects, the same key AdvanceEntity uses for its parts.
     */
    @SerializedName("childProjects")
    public List<AdvanceEntity> advance;


    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
