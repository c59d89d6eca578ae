/*
 * Request body carrying a sample code, a service ID and two integer flags.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class OrderDetailsRequest {
    public int drawCompleted;
    public int personBarcodeConfirmed;
    public String sampleCode;
    public String serviceId;


}
