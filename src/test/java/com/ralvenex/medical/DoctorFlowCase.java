package com.ralvenex.medical;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

/** Steps a user takes between the doctor's screens (B8-B15), on DoctorJobsCase. */
abstract class DoctorFlowCase extends DoctorJobsCase {

    private final Map<Activity, Object[]> callers = new HashMap<>();

    /**
     * As AppTestCase.idle, but tasks that post themselves again at once (a scroller's frame loop, as
     * PtrFrameLayout's ScrollChecker) see the clock move by a frame every 100 tasks, as on a device;
     * the base's idle never ends on them.
     */
    @Override
    protected void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int run = 1; !looper.isIdle(); run++) {
            looper.runOneTask();
            if (run % 100 == 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
        }
    }

    /** Home → my patients → the first patient (赵强) → patient detail. */
    protected Activity patientDetail() throws Exception {
        Activity patients = open(doctorHome(), R.id.tv_my_patients);
        waitFor("patients", () -> shows(patients, "赵强"));
        Activity detail = openItem(patients, "赵强");
        waitFor("patient info", () -> shows(detail, "110101196101010051"));
        return detail;
    }

    /** Clicks the view of that id and starts what the click started (the login check may ask the backend first). */
    protected Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return start(started(from));
    }

    /** Clicks the view of that id and starts the screen the click started for a result. */
    protected Activity openForResult(Activity from, int id) {
        // Robolectric lists every start there (plain ones too): drop the earlier ones.
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            continue;
        }
        from.findViewById(id).performClick();
        idle();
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

    /** Clicks the list row that shows the text and starts what the click started. */
    protected Activity openItem(Activity from, String text) {
        clickItem(from.getWindow().getDecorView(), text);
        return start(started(from));
    }

    /** Clicks the row (a direct child of a list) holding the shown text. */
    protected void clickItem(View root, String text) {
        row(root, text).performClick();
        idle();
    }

    /** The row (a direct child of a list) holding the shown text. */
    protected static View row(View root, String text) {
        List<TextView> found = texts(root, text);
        assertNotNull("no \"" + text + "\" shown", found.isEmpty() ? null : found);
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list to its end, as a user's swipe does. */
    protected void scrollDown(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** The screen comes back to the front, as when the one above it closes. */
    protected void backToFront(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** The last request to the path below /archives/, waiting for it. */
    protected Backend.Request archiveRequest(String path) {
        waitFor("a request to " + path, () -> backend.requests().stream().anyMatch(r -> r.path.equals("/archives/" + path)));
        List<Backend.Request> found = backend.requests().stream().filter(r -> r.path.equals("/archives/" + path))
                .collect(Collectors.toList());
        return found.get(found.size() - 1);
    }

    /** The sample data's payload for a key. */
    protected static JsonElement sample(String key) throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().get(key);
    }

    /** Debug aid: prints the view tree. */
    protected static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
