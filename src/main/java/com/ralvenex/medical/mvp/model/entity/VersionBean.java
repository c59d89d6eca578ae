/*
 * Holds app version info from JSON, mapping keys such as downloadUrl and isMust onto fields.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @SerializedName("versionId")
    public int id;
    @SerializedName("downloadUrl")
    public String url;
    @SerializedName("packSize")
    public String apkSize;
    @SerializedName("versionDescription")
    public String remark;
    @SerializedName("isMust")
    public int isForce;             // 1：强制更新 否则是普通更新

    public String versionNum;


    public String getDownloadUrl() {
        return url;
    }

    /**
     * Reads the int field of the same name; Java lets a field and a method share a name.
     */
    public boolean isForce() {
        return isForce == 1;
    }
}
