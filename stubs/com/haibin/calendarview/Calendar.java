/* Stand-in for CalendarView (com.haibin.calendarview): one day of the month grid, with its scheme mark. */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the date and the scheme fields, with none of the library's other per-day data such as
 * lunar text. Its Scheme class carries nothing, so a day marked only through addScheme is drawn as
 * a plain dot.
 */
public class Calendar implements Comparable<Calendar> {

    private int year;
    private int month; // 1-12
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme s) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(s);
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    /** Day of the week, 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Start of the day, local time. */
    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    private java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    void copySchemeFrom(Calendar other) {
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
    }

    /** yyyyMMdd, the key setSchemeDate's map uses. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One extra mark of a day. */
    public static class Scheme {
    }
}
