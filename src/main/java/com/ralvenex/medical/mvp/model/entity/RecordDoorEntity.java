/*
 * Holds one visit record under short server keys. The visit is an emergency when the department
 * name is non-empty and contains the emergency word.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

public class RecordDoorEntity {

    public String jzzdsm;
    public String csid;
    public String zzysxm;
    public String jzksrq;
    public String hospitalName;
    public String jzlsh;
    public String jzksmc;
    public String jzlx;


    public boolean isEmergency() {

        return !TextUtils.isEmpty(jzksmc) && jzksmc.contains("急诊");
    }
}
