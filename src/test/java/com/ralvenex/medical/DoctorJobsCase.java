package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/** Helpers for the doctor's jobs: the home screen of a stored doctor login, started screens, requests, calendar. */
@Config(qualifiers = "w360dp-h2000dp-mdpi")
abstract class DoctorJobsCase extends AppTestCase {

    /** The doctor's home (DoctorMainActivity) from the launcher, once its figures and day counts are shown. */
    protected Activity doctorHome() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        assertTrue(main instanceof DoctorMainActivity);
        waitFor("home figures", () -> answered("home/getHomeMessage") && answered("home/doctorDaily"));
        return main;
    }

    /** The sample data's users, as JSON text. */
    protected static String sampleUsers() throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().get("users").toString();
    }

    /** The intent the activity (or the app) starts next, waiting for answers that lead to it. */
    protected Intent started(Activity from) {
        Intent[] found = new Intent[1];
        waitFor("a started activity from " + from.getClass().getSimpleName(), () -> {
            found[0] = shadowOf(from).getNextStartedActivity();
            if (found[0] == null) {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts what the activity starts next and checks its class. */
    protected Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The requests to a path (below /doctorapp/). */
    protected List<Backend.Request> requests(String path) {
        return backend.requests().stream().filter(r -> r.path.equals("/doctorapp/" + path)).collect(Collectors.toList());
    }

    protected boolean answered(String path) {
        return !requests(path).isEmpty();
    }

    /** The last request to the path, waiting for it. */
    protected Backend.Request request(String path) {
        waitFor("a request to " + path, () -> answered(path));
        List<Backend.Request> found = requests(path);
        return found.get(found.size() - 1);
    }

    protected void waitShows(Activity activity, String text) {
        waitFor("\"" + text + "\" shown", () -> shows(activity, text));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void clickId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row i of a list, as shown. */
    protected static View row(Activity activity, int listId, int i) {
        View row = ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(i);
        assertNotNull("no row " + i, row);
        return row;
    }

    /** Runs the main looper on and draws the frames, as animations (a drawer opening) need. */
    protected void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Taps a day of the calendar's month grid (weeks from Sunday, six rows below a header) that starts with month. */
    protected void tapDay(View calendar, LocalDate month, LocalDate day) {
        LocalDate gridStart = month.withDayOfMonth(1).minusDays(month.withDayOfMonth(1).getDayOfWeek().getValue() % 7);
        int cell = (int) (day.toEpochDay() - gridStart.toEpochDay());
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = header + (cell / 7 + 0.5f) * (calendar.getHeight() - header) / 6f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Swipes the calendar to the next (1) or previous (-1) month. */
    protected void swipeMonth(View calendar, int delta) {
        float from = delta > 0 ? calendar.getWidth() - 10 : 10;
        float to = delta > 0 ? 10 : calendar.getWidth() - 10;
        float y = calendar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }
}
