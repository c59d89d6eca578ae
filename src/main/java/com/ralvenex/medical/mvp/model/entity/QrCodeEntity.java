/*
 * Serializable holder of four strings: phone, head image, user id and appointment id.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class QrCodeEntity implements Serializable {

    public String phone;
    public String headImg;
    public String userId;
    public String appointmentId;
}
