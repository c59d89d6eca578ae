/*
 * Models one project row in a two-level expandable list. The project is the expandable item, and
 * its children are AdvanceBodyEntity parts. It reports item type 1 at level 0, and both levels
 * expose an int id and display text. Each level keeps its own local isCheck selection flag. Gson
 * fills the part fields from the keys partId, partName and extParentId.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceEntity extends AbstractExpandableItem<AdvanceEntity> implements ParentEntity, MultiItemEntity {
    public int projectId;
    public String projectName;
    public int projectCategory;
    public double amount;
    public List<AdvanceBodyEntity> childProjects;

    public boolean isCheck;

    @Override
    public int getId() {
        return projectId;
    }

    @Override
    public List<AdvanceBodyEntity> getChildEntity() {
        return childProjects;
    }

    @Override
    public String getEntityContent() {
        return projectName;
    }

    @Override
    public int getItemType() {
        // The fixed type 1 lets a multi-item adapter choose the project layout, while
        // AdvanceWrapper returns 2 for its category rows.
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public static class AdvanceBodyEntity implements ChildEntity {
        @SerializedName("partId")
        public int sysId;
        @SerializedName("partName")
        public String itemName;
        @SerializedName("extParentId")
        public int masterId;
        public double amount;
        public int projectCategory;
        public boolean isCheck;

        @Override
        public int getId() {
            return sysId;
        }

        @Override
        public String getEntityContent() {
            return itemName;
        }

    }
}
