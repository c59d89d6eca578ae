/*
 * AdvanceBodyEntity implements this to expose an int id and display text.
 */
package com.ralvenex.medical.mvp.model.entity;

public interface ChildEntity {

    int getId();

    String getEntityContent();
}
