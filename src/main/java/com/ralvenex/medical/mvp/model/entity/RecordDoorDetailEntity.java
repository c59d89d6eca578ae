/*
 * Holds a visit record with its medicine list and two report lists, using the server's short key
 * names.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:就诊记录
 */

public class RecordDoorDetailEntity {

    public RecordDoorEntity jzjl;
    public List<YyjlBean> yyjl;
    public List<?> yxbg;
    public List<HealthReportEntity> jybg;

    /**
     * Medicine item that also serves as a multi-type list entry whose view type is always 1.
     */
    public static class YyjlBean implements MultiItemEntity, Serializable {

        public String xmmc;
        public int mcsl;
        public String dw;
        public String sypc;
        public String sypcdm;
        public String yf;
        public String ypgg;
        public String ypdw;

        public int jl;
        public String ypyf;
        public int ypsl;
        public String mcdw;

        /**
         * Joins frequency with dose and unit, then removes the text "null" left by missing fields.
         * With sypc null, jl 2 and dw "mg" the result is "  2mg".
         */
        public String getMedicalInfo() {

            return (sypc + "  " + jl + dw).replace("null", "");
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
