/*
 * Holds one traditional project entry: its name, type and code.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class TraditionalProjectEntity implements Serializable {

    public String projectName;
    public String projectType;
    public String projectCode;

}
