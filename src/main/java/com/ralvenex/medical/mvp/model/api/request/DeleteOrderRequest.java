/*
 * Plain request body naming an order and a handover flag, both as strings.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class DeleteOrderRequest {
    public String isHandovered;            //是否移交
    public String orderNo;        //订单号

}
