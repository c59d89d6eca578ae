/*
 * Formats and parses dates with four patterns, each held in a per-thread SimpleDateFormat.
 * SimpleDateFormat keeps mutable state while it works, so one instance must not be shared across
 * threads; each thread builds its own on its first get(). Parsing methods print the stack trace on
 * failure and return a fallback (-1 or the current time) instead of throwing. All patterns use the
 * default locale and time zone.
 */
package me.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Shared by getCurrentDate, getWeekday, both getFormatDate overloads and parseDate.
            // Parsing is lenient by default, so out-of-range fields roll over, such as month 13
            // into the next year. Text after a valid date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_TIME = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_WITHOUT_SECOND = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
    };

    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_ORDER = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        }
    };

    /**
     * 获取当前日期，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return DATE_FORMAT.get().format(new Date());
    }

    /**
     * 获取指定日期的星期
     *
     * @param date 日期(yyyy-MM-dd)
     * @return 星期
     */
    public static int getWeekday(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DATE_FORMAT.get().parse(date));
            // Calendar numbers the days from 1 for Sunday to 7 for Saturday, so a Monday gives 2.
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; -1 lies outside the 1–7 range.
        return -1;
    }

    public static String getFormatDate(Date date) {
        return DATE_FORMAT.get().format(date);
    }

    public static String getOrderFormatDate(long timeInMillis) {
        // Pattern with the Chinese year, month and day markers, including seconds.
        return DATE_FORMAT_ORDER.get().format(new Date(timeInMillis));
    }

    /**
     * 使用默认格式格式化时间
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatDateTime(Date date) {
        // This overload defaults to seconds, while the no-argument getCurrentDateTime defaults to
        // minutes.
        return getFormatDateTime(date, true);
    }

    public static String getFormatDateTime(Date date, boolean hasSecond) {
        return (hasSecond ? DATE_FORMAT_TIME : DATE_FORMAT_WITHOUT_SECOND).get().format(date);
    }

    /**
     * 使用默认格式获取当前格式化时间
     * yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateTime() {
        // Gives minute precision, unlike getFormatDateTime(Date), which includes seconds.
        return getCurrentDateTime(false);
    }

    public static String getCurrentDateTime(boolean hasSecond) {
        return (hasSecond ? DATE_FORMAT_TIME : DATE_FORMAT_WITHOUT_SECOND).get().format(new Date());
    }

    /**
     * 使用默认格式化获取指定时间的格式化时间
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatDateTime(long timeInMillis) {
        // Zero is treated as "no time" and gives an empty string, not the 1970 epoch.
        if (timeInMillis == 0)
            return "";
        return getFormatDateTime(new Date(timeInMillis), true);
    }

    public static String getFormatDate(long timeInMillis) {
        return DATE_FORMAT.get().format(new Date(timeInMillis));
    }

    public static String getCurHourMmSs() {
        // Builds a new formatter with the default locale on each call instead of using the
        // per-thread ones. This method and formatDataDate return identical output.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String startDate = sdf.format(date);
        return startDate;
    }

    public static String formatDataDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String startDate = sdf.format(date);
        return startDate;
    }

    /**
     * 计算两个时间相差天数
     */
    public static int getDateRangeDays(Date endDate, Date nowDate) {
        // Each millisecond count is cut to whole days since the epoch in UTC before subtracting,
        // so the result counts UTC midnights crossed, not elapsed 24-hour spans. For example,
        // 23:00 UTC to 01:00 UTC the next day gives 1. The result is negative when endDate is
        // earlier.
        return (int) (endDate.getTime() / 1000 / 3600 / 24 - nowDate.getTime() / 1000 / 3600 / 24);
    }

    /**
     * string 格式 'yyyy-MM-dd' 转date
     */
    public static Date parseDate(String strDate) {
        try {
            return DATE_FORMAT.get().parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On failure returns the current time, which callers cannot tell apart from a real parse.
        return new Date();
    }

    public static String getTimeRange() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String time_arrange = "";
        // Hours 0–7 give 早上, 8–11 give 上午, 12–17 give 下午, and 18–23 give 晚上; for example, hour 12
        // falls in 下午.
        if (hour < 8) {
            time_arrange = "早上";
        } else if (hour < 12) {
            time_arrange = "上午";
        } else if (hour < 18) {
            time_arrange = "下午";
        } else {
            time_arrange = "晚上";
        }
        return time_arrange;
    }
}
