/*
 * Wraps a text label together with the view type that a multi-type list adapter reads through
 * getItemType.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LabelEntity implements MultiItemEntity {
    private int itemType;
    public String label;

    public LabelEntity(int itemType, String label) {
        this.itemType = itemType;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
