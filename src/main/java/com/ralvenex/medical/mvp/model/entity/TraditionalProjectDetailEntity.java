/*
 * Holds the detail of a traditional exam project: dates, conclusion, imaging text, photo URLs and
 * index rows. Index rows appear both at top level and nested in each PhyscisDetailBean, and both
 * use the same IndexListBean shape of name, result and reference.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.util.List;

public class TraditionalProjectDetailEntity {

    public String inspectDate;
    public String orgName;
    public String createDate;
    public String positionName;
    public String conclusion;
    public String movieSee;
    public List<String> photos;
    public List<PhyscisDetailBean> physcisDetail;

    public List<PhyscisDetailBean.IndexListBean> indexList;

    public static class PhyscisDetailBean {

        public String projectName;
        public String conclusion;
        public List<IndexListBean> indexList;

        public static class IndexListBean {
            public String indexName;
            public String results;
            public String reference;
        }
    }

}
