package com.ralvenex.medical;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.app.cookie.PersistentCookieStore;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.JSONUtils;
import com.ralvenex.medical.utils.SPUtils;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app in Robolectric against the backend stand-in loaded with the sample data: the app's
 * hosts are pointed at it by the medical.backend setting, as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected static final String SAMPLE_DATA = "stubs/backend/sample-data.json";
    protected static final String DOCTOR = "13800000001";
    protected static final String NURSE = "13800000002";
    protected static final String EXPERT = "13800000003";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(SAMPLE_DATA, 0);
        System.setProperty("medical.backend", backend.url());
        // Static caches outlive Robolectric's per-test application: drop what an earlier test left.
        reset(SPUtils.class, "sp", null);
        reset(PersistentCookieStore.class, "sInstance", null);
        reset(UserUtils.class, "userInfo", UserUtils.getInstance());
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("medical.backend");
    }

    /** Starts the activity that the manifest declares as the launcher, as a user's tap does. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher", intent);
        return start(intent);
    }

    private static void reset(Class<?> type, String field, Object owner) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, null);
    }

    /**
     * Starts the app from its launcher with the stored login of the sample data's user of that phone,
     * as the app keeps it after a login (consent already given).
     */
    protected Activity launchAs(String phone) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (phone.equals(user.get("phone").getAsString())) {
                UserEntity entity = JSONUtils.fromJson(user.get("info").toString(), UserEntity.class);
                entity.token = user.get("token").getAsString();
                UserUtils.getInstance().saveUser(entity);
                SPUtils.putBoolean("isFirst", false);
                return launch();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    protected Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper, and the IO answers as they come, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the current one started last, as the system would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from, intent);
        return start(intent);
    }

    protected Activity current() {
        return AppManager.getAppManager().getCurrentActivity();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible TextViews (buttons included) under the root whose text contains the given text. */
    protected static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    protected static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text that reads exactly so, else the first that contains it. */
    protected void click(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            fail("no \"" + text + "\" shown");
        }
        TextView target = found.get(0);
        for (TextView view : found) {
            if (view.getText().toString().trim().equals(text)) {
                target = view;
                break;
            }
        }
        target.performClick();
        idle();
    }
}
