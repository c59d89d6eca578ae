/*
 * Describes a bookable project with its organization, price, expense code and candidate dates.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.util.List;

public class HealthPlanAppointProjectEntity {
    public String projectId;
    public String projectName;
    public String interventionId;
    public String orgId;
    public String organizationName;
    public String inspectTime;
    public double price;
    public int isExpense;
    public List<DateInner> dateList;

    public boolean isInner() {
        // Only isExpense equal to 2 counts as inner; any other code returns false.
        return isExpense == 2;
    }

    public static class DateInner {
        public String dateString;
        public String date;
        public int canChoose;
        public String packId;

        public boolean isEnable() {
            // A date can be selected only when canChoose equals 1.
            return canChoose == 1;
        }
    }
}
