/*
 * Plain JSON holder with the same field names as the typed-list item, but its category, system and
 * master ids are strings and eecId is an int.
 */
package com.ralvenex.medical.mvp.model.entity;

public class ListTypeEntity {

    public String extensionCatesId;
    public String sysId;
    public String itemName;
    public String masterId;
    public String creationTime;
    public String editTime;
    public String abstracts;
    public String eecName;
    public String standardValue;
    public int eecId;

}
