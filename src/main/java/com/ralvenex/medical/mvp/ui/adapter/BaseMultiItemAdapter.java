/*
 * Common base for multi-type list adapters: it only passes the initial data to the library's
 * multi-item adapter, which picks each row's layout from the item's type.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

}
