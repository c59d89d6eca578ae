/*
 * Stand-in for CalendarView (com.haibin.calendarview): a month grid drawn on the platform, weeks from Sunday.
 * Days named in setSchemeDate show their scheme text (or a dot) in the scheme colour; a tap selects a day (a day
 * of the previous or next month turns the page to it), a horizontal fling turns the month and selects its first
 * day (today in the current month). No XML attributes are read.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws all 42 cells of a six-row grid on one View and switches months instantly, with none of the
 * library's sliding pages. It shows no lunar text and has no date range. The only state kept is
 * the shown year and month and the selected day, and every draw rebuilds each cell's date and mark
 * from them.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float dp;
    private final float sp;
    private final int accent;
    private final Calendar today;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        sp = getResources().getDisplayMetrics().scaledDensity;
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        accent = found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF0CC9A0;
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = plain(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                turnMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Replaces all marks; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return today.getMonth();
    }

    public Calendar getCurrentCalendar() {
        return withScheme(today);
    }

    public Calendar getSelectedCalendar() {
        return withScheme(selected);
    }

    private static Calendar plain(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar withScheme(Calendar day) {
        Calendar c = plain(day.getYear(), day.getMonth(), day.getDay());
        Calendar mark = schemes.get(c.toString());
        if (mark != null) c.copySchemeFrom(mark);
        return c;
    }

    /** Day in grid cell index (0-41) of the shown month. */
    private Calendar cellDay(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return withScheme(plain(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    private float headerHeight() {
        return 32 * dp;
    }

    private void onTap(float x, float y) {
        if (y < headerHeight()) return;
        int col = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = Math.min(5, (int) ((y - headerHeight()) / ((getHeight() - headerHeight()) / 6f)));
        Calendar day = cellDay(row * 7 + Math.max(0, col));
        selected = day;
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            shownYear = day.getYear();
            shownMonth = day.getMonth();
            if (monthListener != null) monthListener.onMonthChange(shownYear, shownMonth);
        }
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(getSelectedCalendar(), true);
    }

    private void turnMonth(int delta) {
        int m = shownYear * 12 + shownMonth - 1 + delta;
        shownYear = m / 12;
        shownMonth = m % 12 + 1;
        boolean current = shownYear == today.getYear() && shownMonth == today.getMonth();
        selected = current ? today : plain(shownYear, shownMonth, 1);
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(shownYear, shownMonth);
        if (selectListener != null) selectListener.onCalendarSelect(getSelectedCalendar(), false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (headerHeight() + 6 * 48 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f;
        float hh = headerHeight();
        float rh = (getHeight() - hh) / 6f;
        paint.setTextSize(12 * sp);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, hh / 2 + 4 * sp, paint);
        }
        for (int i = 0; i < 42; i++) {
            Calendar day = cellDay(i);
            float cx = cw * (i % 7) + cw / 2;
            float cy = hh + rh * (i / 7) + rh / 2;
            boolean isSelected = day.compareTo(selected) == 0;
            boolean inMonth = day.getMonth() == shownMonth;
            if (isSelected) {
                paint.setColor(accent);
                canvas.drawCircle(cx, cy, Math.min(cw, rh) / 2 - 2 * dp, paint);
            }
            paint.setTextSize(15 * sp);
            paint.setColor(isSelected ? Color.WHITE : !inMonth ? 0xFFCCCCCC
                    : day.compareTo(today) == 0 ? accent : 0xFF333333);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + 2 * sp, paint);
            if (day.hasScheme()) {
                paint.setColor(isSelected ? Color.WHITE : day.getSchemeColor() != 0 ? day.getSchemeColor() : accent);
                String text = day.getScheme();
                if (text == null || text.isEmpty()) {
                    canvas.drawCircle(cx, cy + 10 * sp, 2 * dp, paint);
                } else {
                    paint.setTextSize(9 * sp);
                    canvas.drawText(text, cx, cy + 14 * sp, paint);
                }
            }
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range. The library calls it when a day
         * outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
