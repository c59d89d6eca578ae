/*
 * Plain request body with a nurse number, an on-duty flag as text and a record ID.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class DeleteSchedulingRequest {
    public String doctorNurseNo;            //护士号
    public String isActive;        //1:在岗 0：离岗
    public String sysId;        //ID
}
