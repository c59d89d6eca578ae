/*
 * Contract for a parent item that exposes its child entities, an int id and its text content.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.util.List;

public interface ParentEntity {

    List<? extends ChildEntity> getChildEntity();

    int getId();

    String getEntityContent();
}
