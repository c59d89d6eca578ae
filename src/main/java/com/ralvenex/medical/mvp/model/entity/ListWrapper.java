/*
 * Generic page envelope with page size, current page, page count and the items, where the total
 * item count is read from the totalNum key.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListWrapper<M> {
    public int pageSize;
    public int currPage;
    public int totalPage;

    @SerializedName("totalNum")
    public int totalCount;
    public List<M> list;
}
