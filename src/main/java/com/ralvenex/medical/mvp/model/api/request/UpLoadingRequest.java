/*
 * Request body with an image string, a handover person, a sample code and a service ID.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class UpLoadingRequest {
    public String images;
    public String handoverBy;
    public String sampleCode;
    public String serviceId;
}
