/*
 * Request listing projects for a report, each with a suggested interval.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionRequest {
    public String reportId;
    public List<ProjectReq> advancedProjects;
    public static class ProjectReq {
        public int projectId;
        /**
         * Sent under the JSON key intervalTime.
         */
        @SerializedName("intervalTime")
        public int suggestTime;
    }
}
