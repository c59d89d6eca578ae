package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.utils.RouterUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/** Helpers of the account jobs' tests: typing into fields, the started screen, shown messages, received calls. */
public abstract class AccountJobsCase extends AppTestCase {

    @Before
    public void resetLoginFlag() {
        // Static: set by startLoginActivity, cleared only when a LoginActivity is destroyed.
        RouterUtils.LOGIN_FLAG = false;
    }

    /** The login screen from the launcher, consent given (on the first start, by tapping it). */
    protected Activity loginScreen() {
        Activity login = launch();
        if (dialog() != null && dialog().isShowing()) {
            click(dialog().getWindow().getDecorView(), "同意");
        }
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The class name of the screen started last (without taking it), or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected void waitStarted(Activity from, Class<? extends Activity> type) {
        waitFor(type.getSimpleName() + " started", () -> type.getName().equals(started(from)));
    }

    /** Toast or snackbar text shown on the activity. */
    protected void waitMessage(Activity activity, String text) {
        waitFor("message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()) || shows(activity, text));
    }

    protected List<Backend.Request> calls(String path) {
        return backend.requests().stream().filter(r -> r.path.endsWith("/" + path)).collect(Collectors.toList());
    }

    protected Backend.Request call(String path) {
        List<Backend.Request> found = calls(path);
        assertEquals(path + " calls: " + backend.requests(), 1, found.size());
        return found.get(0);
    }

    protected Backend.Request waitCall(String path) {
        waitFor(path, () -> !calls(path).isEmpty());
        return call(path);
    }

    protected static void assertQuery(Backend.Request request, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(request + ": " + keyValues[i], keyValues[i + 1], request.query.get(keyValues[i]));
        }
    }

    protected static void assertClass(Class<?> type, Activity activity) {
        assertNotNull(activity);
        assertEquals(type, activity.getClass());
    }
}
