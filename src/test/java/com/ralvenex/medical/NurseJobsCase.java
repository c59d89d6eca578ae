package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.utils.RouterUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Helpers of the nurse job tests (section C of jobs.md): the nurse's home, taps, scans, the picker, requests. */
public abstract class NurseJobsCase extends AppTestCase {

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void nurseDevice() {
        // The nurse has allowed the camera and storage the scanner and the picker ask for.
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
        assertTrue(main instanceof NurseMainActivity);
        waitFor("home orders", () -> shows(main, "待服务清单  ("));
        return (NurseMainActivity) main;
    }

    protected void clickId(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    /** Taps the shown text: the click goes to the nearest view (it or a parent) that listens for clicks. */
    protected void tap(Activity activity, String text) {
        View view = texts(activity.getWindow().getDecorView(), text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent the activity started last, or fails. */
    protected Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from, intent);
        return intent;
    }

    protected void nothingStarted(Activity from) {
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    /** The activity the current one started last, kept with its controller so that close() can end it. */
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

    /** Ends a finished activity as the system does, so that the screen below is the current one again. */
    protected void close(Activity activity) {
        assertTrue(activity + " not finishing", activity.isFinishing());
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Brings an opened activity back to the front, as when the user comes back to it. */
    protected void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** The scanner the activity opened reads the text; its answer goes back to the activity. */
    protected void scan(Activity from, String text) {
        System.setProperty(QRCodeView.SCAN_RESULT_PROPERTY, text);
        Intent request = started(from);
        Activity scanner = open(request);
        waitFor("scan", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent answer = shadowOf(scanner).getResultIntent();
        close(scanner);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** Answers the platform gallery that the picker stand-in opened from the activity with one picture. */
    protected File pickPicture(Activity from, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        Intent request = started(from);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return file;
    }

    /** The requests the stand-in got for the path (without its prefix). */
    protected List<Backend.Request> requests(String path) {
        return backend.requests().stream().filter(r -> r.path.endsWith("/" + path)).collect(Collectors.toList());
    }

    protected Backend.Request last(String path) {
        List<Backend.Request> found = requests(path);
        assertTrue("no request of " + path + " in " + backend.requests(), !found.isEmpty());
        return found.get(found.size() - 1);
    }

    protected void waitForRequest(String path) {
        waitFor("request of " + path, () -> !requests(path).isEmpty());
    }

    /** Sets fields of the nurse's info (JSON values) in the stand-in's users. */
    protected void nurseInfo(String... fieldsAndJsonValues) throws IOException {
        JsonArray users = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("users");
        for (JsonElement user : users) {
            if (NURSE.equals(user.getAsJsonObject().get("phone").getAsString())) {
                JsonObject info = user.getAsJsonObject().getAsJsonObject("info");
                for (int i = 0; i < fieldsAndJsonValues.length; i += 2) {
                    info.add(fieldsAndJsonValues[i], new JsonParser().parse(fieldsAndJsonValues[i + 1]));
                }
            }
        }
        backend.put("users", users.toString().replace("${base}", backend.url()));
    }
}
