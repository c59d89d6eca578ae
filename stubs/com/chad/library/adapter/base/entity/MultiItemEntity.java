/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a row that names
 * its own view type; BaseMultiItemQuickAdapter picks the row layout by it. */
package com.chad.library.adapter.base.entity;

@FunctionalInterface
public interface MultiItemEntity {
    int getItemType();
}
