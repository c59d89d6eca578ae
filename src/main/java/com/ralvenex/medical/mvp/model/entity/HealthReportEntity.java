/*
 * Holds one report row's string fields and always reports item type 4 to a multi-item adapter, so
 * every instance uses the same layout.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HealthReportEntity implements MultiItemEntity, Serializable {

    public String csid;
    public String mzzybz;
    public String jzlsh;
    public String bgdh;
    public String bgdlb;
    public String jcmc;
    public String hospitalName;
    public String jyrq;
    public String jysj;

    @Override
    public int getItemType() {
        return 4;
    }
}
