package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** Steps a user takes between the doctor's screens: the home of a stored login, lists, results. */
@Config(qualifiers = "w360dp-h2000dp-mdpi")
abstract class DoctorJobsCase extends AppTestCase {

    private final Map<Activity, Object[]> callers = new HashMap<>();

    /** The doctor's home (DoctorMainActivity) from the launcher, once its figures and day counts are shown. */
    protected Activity doctorHome() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        assertTrue(main instanceof DoctorMainActivity);
        waitFor("home figures", () -> answered("home/getHomeMessage") && answered("home/doctorDaily"));
        return main;
    }

    /** Home → my patients → the first patient (赵强) → patient detail. */
    protected Activity patientDetail() throws Exception {
        Activity patients = open(doctorHome(), R.id.tv_my_patients);
        waitFor("patients", () -> shows(patients, "赵强"));
        Activity detail = openItem(patients, "赵强");
        waitFor("patient info", () -> shows(detail, "110101196101010051"));
        return detail;
    }

    /** Starts what the activity starts next and checks its class. */
    protected Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Clicks the view of that id and starts what the click started (the login check may ask the backend first). */
    protected Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Clicks the list row that shows the text and starts what the click started. */
    protected Activity openItem(Activity from, String text) {
        clickRow(root(from), text);
        return next(from);
    }

    /** Clicks the view of that id and starts the screen the click started for a result. */
    protected Activity openForResult(Activity from, int id) {
        // Robolectric lists every start there (plain ones too): drop the earlier ones.
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            continue;
        }
        tap(from, id);
        waitFor("a screen started for a result", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity child = start(started.intent);
        callers.put(child, new Object[]{from, started.intent});
        return child;
    }

    /** Waits for the screen opened by openForResult to close, and hands its result to the screen below. */
    protected void closed(Activity child) {
        waitFor(child.getClass().getSimpleName() + " closed", child::isFinishing);
        Object[] caller = callers.remove(child);
        shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    protected void waitShows(Activity activity, String text) {
        waitFor("\"" + text + "\" shown", () -> shows(activity, text));
    }

    /** Row i of a list, as shown. */
    protected static View row(Activity activity, int listId, int i) {
        View row = ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(i);
        assertNotNull("no row " + i, row);
        return row;
    }

    /** Taps a day of the calendar's month grid that starts with month. */
    protected void tapDay(View calendar, LocalDate month, LocalDate day) {
        LocalDate gridStart = month.withDayOfMonth(1).minusDays(month.withDayOfMonth(1).getDayOfWeek().getValue() % 7);
        tapDay(calendar, (int) (day.toEpochDay() - gridStart.toEpochDay()));
    }
}
