/*
 * Represents a selectable project with a price and a suggested interval. It can serve as a
 * flow-layout item through IFlowBean and be passed as Serializable. Equality and hashing use only
 * the project id, so instances with the same projectId match in sets and list lookups, whatever
 * their name, price or check state.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.ui.activity.doctor.SuggestAdvanceActivity;

import java.io.Serializable;

import me.common.bean.IFlowBean;

public class AdvanceSelfEntity implements IFlowBean, Serializable {
    @SerializedName("projectId")
    public int examDetailId;
    @SerializedName("projectName")
    public String itemName;
    public String parentName;
    @SerializedName("intervalTime")
    public int suggestTime;
    public double amount;

    public boolean isCheck;

    public String getDisplayName() {
        // Prefixes the parent name and a space when one is present: parent A and item B give A B.
        // Otherwise it returns only the item name.
        return TextUtils.isEmpty(parentName) ? itemName : parentName + " " + itemName;
    }

    public double getPrice() {
        return amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AdvanceSelfEntity) {
            return getProjectId() == ((AdvanceSelfEntity) obj).getProjectId();
        }
        // Objects that are not AdvanceSelfEntity fall back to identity equality.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal ids always give equal hash codes.
        return getProjectId();
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setProjectId(int projectId) {
        this.examDetailId = projectId;
    }

    public void setPrice(double price) {
        this.amount = price;
    }

    public int getProjectId() {
        return examDetailId;
    }

    @Override
    public String getFlowContent() {
        return itemName;
    }

    @Override
    public String toString() {
        return getFlowContent();
    }

    public String getRange() {
        // suggestTime is 1-based, so 1 maps to index 0. A value of 0, a negative value or one past
        // the array length returns an empty string instead of throwing.
        int index = suggestTime -1;
        return index >= 0 && index < SuggestAdvanceActivity.SUGGEST_RANGE.length
                ? SuggestAdvanceActivity.SUGGEST_RANGE[suggestTime - 1] : "";
    }
}
