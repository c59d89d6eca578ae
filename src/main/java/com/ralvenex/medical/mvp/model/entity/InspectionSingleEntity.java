/*
 * Holds one row of an inspection sheet parsed by Gson from short JSON keys. It turns that row into
 * display pieces: an icon chosen from the abnormal-flag code, and the reference range with the
 * unit added when a unit is present.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.R;

/**
 * desc:检查单
 */
public class InspectionSingleEntity {

    /**
     * "jczbmc": "检查指标名称",
     * "ckz": "参考值范围",
     * "jczbjg": "检查指标结果",
     * "jldw": "计量单位 ",
     * "ycts": "异常提示（3：↑ 4：↓ ）"
     */

    @SerializedName("jczbmc")
    public String project;
    @SerializedName("ckz")
    public String range;
    @SerializedName("jczbjg")
    public String result;
    @SerializedName("jldw")
    public String unit;
    @SerializedName("ycts")
    public String jgpd;

    /**
     * Flag "3" gives the red up icon and "4" the green down icon. Any other value, null included,
     * gives 0, because equalsIgnoreCase(null) is false.
     */
    public int getResultRes() {

        if ("3".equalsIgnoreCase(jgpd)) {
            return R.mipmap.ic_grow_red;
        } else if ("4".equalsIgnoreCase(jgpd)) {
            return R.mipmap.ic_down_green;
        }

        return 0;
    }

    /**
     * Range "3.5-5.5" with unit "mmol/L" gives "3.5-5.5 mmol/L". A null or empty unit returns the
     * range unchanged, and that range may itself be null.
     */
    public String getRange() {

        if (TextUtils.isEmpty(unit)) {
            return range;
        }
        return range + " " + unit;
    }
}
