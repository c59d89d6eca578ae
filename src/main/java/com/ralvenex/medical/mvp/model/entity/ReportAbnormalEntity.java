/*
 * Holds one abnormal result row decoded from JSON keys and derives the row's trend icon and
 * reference text; getItemType returns the fixed type 1 for a multi-type adapter.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.R;

public class ReportAbnormalEntity implements MultiItemEntity {

    @SerializedName("XMMC")
    public String project;
    @SerializedName("JCJG")
    public String result;
    @SerializedName("XMCKZ")
    public String range;
    @SerializedName("JGPD")
    public String jgpd;
    @SerializedName("XMDW")
    public String unit;

    /**
     * Case-insensitive match on jgpd: "H" gives the red icon, "L" the green one, and anything
     * else, null included, gives 0.
     */
    public int getResultRes() {
        if ("H".equalsIgnoreCase(jgpd)) {
            return R.mipmap.ic_grow_red;
        }
        if ("L".equalsIgnoreCase(jgpd)) {
            return R.mipmap.ic_down_green;
        }
        return 0;
    }

    /**
     * A null or empty unit gives the range alone; otherwise the result is the range, one space,
     * then the unit.
     */
    public String getRange() {
        if (TextUtils.isEmpty(unit)) {
            return range;
        }
        return range + " " + unit;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
