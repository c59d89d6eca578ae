/*
 * Project item for a flow layout whose displayed text is its name. It stays enabled unless flag
 * equals 2, so a missing flag of 0 counts as enabled.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

import me.common.bean.IFlowEnableBean;

public class ProjectEntity implements IFlowEnableBean, Serializable {
    public int projectId;
    public String projectName;
    public int flag;


    @Override
    public boolean isEnable() {
        return flag != 2;
    }

    @Override
    public String getFlowContent() {
        return projectName;
    }
}
