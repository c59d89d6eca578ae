/*
 * Holds one saved postal address with an int default flag, and builds display strings by joining
 * the region fields with single spaces.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    public int sysId;
    public String userId;
    public String address;
    public String province;
    public String city;
    public String district;
    public String postalCode;
    /**
     * isDefault reads this as true only when it equals 1; 0 or any other value means not default.
     */
    public int isdefault;
    public String creationTime;
    public String editTime;

    public boolean isDefault() {
        return isdefault == 1;
    }

    public String getAddress() {
        // Null parts are not skipped: concatenation writes a null city as the text null between
        // the spaces.
        return province + " " + city + " " + district + " " + address;
    }

    public String getArea() {
        return province + " " + city + " " + district;
    }
}
