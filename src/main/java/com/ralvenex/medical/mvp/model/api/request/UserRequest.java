/*
 * Plain body holding a head image string and a doctor number.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class UserRequest {
    public String headImage;
    public String doctorNo;
}
