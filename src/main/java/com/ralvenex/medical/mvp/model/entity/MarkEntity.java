/*
 * Serializable mark entry whose status code 1 means waiting to be marked. Every other code is
 * shown as already marked.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarkEntity implements Serializable {

    @SerializedName("reportNames")
    public String projectName;
    public String createTime;
    public int status;
    public String signId;

    /**
     * Status 1 gives the waiting label. Every other value, including 0 from a missing field, gives
     * the marked label.
     */
    public String getStatusStr() {

        switch (status) {

            case 1:
                return "待标记";
        }

        return "已标记";
    }

    public boolean isWaitMark() {

        return status == 1;
    }
}
