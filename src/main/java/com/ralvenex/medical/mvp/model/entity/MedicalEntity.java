/*
 * Serializable holder of one medical visit and its medicine list. The visit counts as an emergency
 * only when the department name is non-empty and contains the emergency word.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Description:就医信息
 */

public class MedicalEntity implements Serializable {

    public String hospitalName;
    public String jzlsh;
    public Object mzzybz;
    public String jzksmc;
    public String jzksrq;
    public List<RecordDoorDetailEntity.YyjlBean> ypList;


    public boolean isEmergency() {

        return !TextUtils.isEmpty(jzksmc) && jzksmc.contains("急诊");
    }
}
