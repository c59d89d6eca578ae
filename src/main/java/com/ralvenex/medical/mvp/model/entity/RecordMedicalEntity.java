/*
 * Holds six strings from a medical record summary under the server's short key names.
 */
package com.ralvenex.medical.mvp.model.entity;

public class RecordMedicalEntity {

    public String csid;
    public String rysj;
    public String hospitalName;
    public String jzksmc;
    public String cysj;
    public String hzxm;
}
