/*
 * Wraps a report response: a list of InspectionSingleEntity under key jybg and one jzjl record of
 * plain string fields, mapped by field name.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.util.List;

public class ReportDetailEntity {


    public List<InspectionSingleEntity> jybg;

    public JzjlBean jzjl;

    public static class JzjlBean {

        public String hospitalName;
        public String jzksmc;
        public String brxm;
        public String brnl;
        public String brxb;
        public String jyrq;
        public String bgdlb;
        public String mzzybz;

    }
}
