/*
 * Does not extend IFlowBean, so a class must implement each interface separately to count as both.
 */
package me.common.bean;

/**
 * Description： 相当于IFlowBean，多了isEnable，用于标识该bean是否启用
 */
public interface IFlowEnableBean {
    public boolean isEnable();

    public String getFlowContent();
}
