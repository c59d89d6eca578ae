/*
 * Wraps one imaging report under key yxbg; the inner record holds string fields plus brxb and
 * mzzybz as ints, mapped by field name.
 */
package com.ralvenex.medical.mvp.model.entity;

/**
 * 影像报告 单个
 */
public class YXReportDetailEntity {


    public YXReportDetailInner yxbg;

    public static class YXReportDetailInner {

        public String jcmc;
        public String yxzd;
        public String jysj;
        public String jzksmc;
        public String hospitalName;
        public String brxm;
        public String brnl;
        public int brxb;
        public int mzzybz;
    }
}
