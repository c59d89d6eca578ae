package com.ralvenex.medical.mvp.model.entity;

/*
"hospitalName":"这个医院名称",mzjl 为 0 和 zyjl 为0  显示 没有门诊记录和住院记录 即 未住院也未门诊
"mzjl":"门诊记录  0没有 1 有",
"zyjl":"住院记录   0没有 1 有",
* */
public class HealthInfoEntity {
    /**
     * Has the same fields as HealthRecordEntity, but this class is not Serializable.
     */
    public String hospitalName;
    public int mzjl;
    public int zyjl;
}
