/*
 * Plain holder for one configuration record: counts, day limits, price, description and an int
 * active flag.
 */
package com.ralvenex.medical.mvp.model.entity;

public class ConfigEntity {

    public int sysId;
    public int category;
    public int counts;
    public int validityPeriod;
    public double prices;
    public int changeCounts;
    public int changeDays;
    public int cancelDays;
    public int appointmentDays;
    public String descr;
    public int isActive;
}
