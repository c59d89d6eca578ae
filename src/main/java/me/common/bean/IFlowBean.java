/*
 * Single-method contract; each implementer decides what text stands for it.
 */
package me.common.bean;

/**
 * Description ：实现该接口的bean需提供getFlowContent方法，返回用于流程展示的内容，
 * 实现时可以做过滤敏感信息等操作
 */
public interface IFlowBean {

    String getFlowContent();

}
