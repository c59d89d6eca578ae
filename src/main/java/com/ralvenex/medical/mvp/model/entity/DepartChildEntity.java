/*
 * Pairs a department id with its name and has no behavior.
 */
package com.ralvenex.medical.mvp.model.entity;

public class DepartChildEntity {

    public int deptId;
    public String deptName;

}
