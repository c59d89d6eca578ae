/*
 * Plain request body holding a start time and a nurse number as strings.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class ADDSchedulingRequest {
    public String dateFrom;            //开始时间
    public String doctorNurseNo;        //护士号
}
