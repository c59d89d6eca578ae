/*
 * Holds a medical record's visit header and its medicine list. The header keeps an untyped ypList
 * and marks a visit as emergency when the department name contains the emergency word.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import java.util.List;

public class RecordMedicalDetailEntity {

    public YyjlBean yyjl;
    public List<RecordDoorDetailEntity.YyjlBean> yp;



    public static class YyjlBean {
        public String hospitalName;
        public String jzlsh;
        public String mzzybz;
        public String jzksmc;
        public String jzksrq;
        public Object ypList;


        public boolean isEmergency() {

            return !TextUtils.isEmpty(jzksmc) && jzksmc.contains("急诊");
        }
    }
}
