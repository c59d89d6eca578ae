package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.utils.RouterUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Helpers of the nurse job tests (jobs.md section C): her home, taps, started screens, scans, the picker. */
public abstract class NurseJobsCase extends AppTestCase {

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void nurseDevice() {
        // The nurse has allowed the camera and storage that the scanner and the picker ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RouterUtils.LOGIN_FLAG = false;
        System.clearProperty(QRCodeView.SCAN_RESULT_PROPERTY);
    }

    /**
     * As the base's idle, but the clock moves 1 ms per task: a pull-to-refresh slide posts itself again until its
     * time is up, which a clock that stands still never reaches.
     */
    @Override
    protected void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 20_000 && !looper.isIdle(); task++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** The nurse's home, from the launcher with her stored login, once its order list has come. */
    protected NurseMainActivity home() throws Exception {
        Activity main = next(launchAs(NURSE));
        waitFor("home orders", () -> shows(main, "待服务清单  ("));
        return (NurseMainActivity) main;
    }

    protected void clickId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the shown text (the exact one first): the nearest view (it or a parent) that listens gets the click. */
    protected void tap(Activity activity, String text) {
        List<TextView> found = texts(activity.getWindow().getDecorView(), text);
        View view = found.stream().filter(t -> t.getText().toString().equals(text)).findFirst().orElse(found.get(0));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void assertShows(View root, String... texts) {
        for (String text : texts) {
            assertTrue("\"" + text + "\" not shown", shows(root, text));
        }
    }

    protected static void assertShows(Activity activity, String... texts) {
        assertShows(activity.getWindow().getDecorView(), texts);
    }

    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected boolean dialogShows(String text) {
        return dialog() != null && dialog().isShowing() && shows(dialogView(), text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity has started another (some taps first reload the user), and takes its intent. */
    protected Intent started(Activity from) {
        waitFor("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected void nothingStarted(Activity from) {
        assertNull(shadowOf(from).peekNextStartedActivity());
    }

    /** Starts what the activity started last, kept with its controller so that close() can end it. */
    protected Activity open(Activity from) {
        return open(started(from));
    }

    protected Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends an activity as the back key and the system do, so that the screen below is the current one again. */
    protected void close(Activity activity) {
        activity.finish();
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Brings an opened activity back to the front, as when the user comes back to it. */
    protected void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Ends the child that set its result and hands the result to the parent that started it with the request. */
    protected void returnResult(Activity child, Activity parent, Intent request) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        Intent answer = shadowOf(child).getResultIntent();
        close(child);
        shadowOf(parent).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** The scanner the activity opened reads the text; its answer goes back to the activity. */
    protected void scan(Activity from, String text) {
        System.setProperty(QRCodeView.SCAN_RESULT_PROPERTY, text);
        Intent request = started(from);
        Activity scanner = open(request);
        waitFor("scan", scanner::isFinishing);
        returnResult(scanner, from, request);
    }

    /** Answers the platform gallery that the picker stand-in opened from the activity with one picture. */
    protected void pickPicture(Activity from, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        Intent request = started(from);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Lays out a popup's content, which Robolectric leaves unmeasured. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** The requests the stand-in got for the path (without its prefix). */
    protected List<Backend.Request> requests(String path) {
        return backend.requests().stream().filter(r -> r.path.endsWith("/" + path)).collect(Collectors.toList());
    }

    protected Backend.Request last(String path) {
        waitFor("request of " + path, () -> !requests(path).isEmpty());
        List<Backend.Request> found = requests(path);
        return found.get(found.size() - 1);
    }

    /** The sample data's entry. */
    protected static JsonElement sample(String key) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().get(key);
    }

    /** Sets fields (JSON values) of the object. */
    protected static JsonObject with(JsonObject entry, String... fieldsAndJsonValues) {
        for (int i = 0; i < fieldsAndJsonValues.length; i += 2) {
            entry.add(fieldsAndJsonValues[i], new JsonParser().parse(fieldsAndJsonValues[i + 1]));
        }
        return entry;
    }

    /** Sets fields of the nurse's info (JSON values) in the stand-in's users. */
    protected void nurseInfo(String... fieldsAndJsonValues) throws IOException {
        JsonArray users = sample("users").getAsJsonArray();
        for (JsonElement user : users) {
            if (NURSE.equals(user.getAsJsonObject().get("phone").getAsString())) {
                with(user.getAsJsonObject().getAsJsonObject("info"), fieldsAndJsonValues);
            }
        }
        backend.put("users", users.toString().replace("${base}", backend.url()));
    }
}
