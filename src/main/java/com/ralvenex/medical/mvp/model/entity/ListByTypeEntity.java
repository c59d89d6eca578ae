/*
 * Plain JSON holder for one typed-list item. Unlike the list-type holder, its category, system and
 * master ids are ints and eecId is a string.
 */
package com.ralvenex.medical.mvp.model.entity;

public class ListByTypeEntity {

    public int extensionCatesId;
    public int sysId;
    public String itemName;
    public int masterId;
    public String creationTime;
    public String editTime;
    public String abstracts;
    public String eecName;
    public String standardValue;
    public String eecId;

}
