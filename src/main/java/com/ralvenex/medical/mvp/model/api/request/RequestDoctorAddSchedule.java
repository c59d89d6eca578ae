/*
 * Schedule request holding a work date, a time frame and a service method.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.google.gson.annotations.SerializedName;

public class RequestDoctorAddSchedule {
    public String workDate;
    /**
     * Serialized by Gson under the key siteType.
     */
    @SerializedName("siteType")
    public int serviceMethod;
    public String timeFrame;
}
