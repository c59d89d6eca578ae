package com.ralvenex.medical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.Backend;

/** Helpers of the expert job tests: the expert's main screen from a stored login, requests, clicks by id. */
public abstract class ExpertTestCase extends AppTestCase {

    protected Activity expertMain() throws Exception {
        Activity main = next(launchAs(EXPERT));
        assertTrue(main instanceof ExpertMainActivity);
        return main;
    }

    /** The last request whose path ends with the given one, or null. */
    protected Backend.Request last(String path) {
        List<Backend.Request> all = backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith("/" + path)) {
                return all.get(i);
            }
        }
        return null;
    }

    protected Backend.Request await(String path) {
        waitFor(path, () -> last(path) != null);
        return last(path);
    }

    protected int count(String path) {
        return (int) backend.requests().stream().filter(r -> r.path.endsWith("/" + path)).count();
    }

    protected void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the activity (or the app) has started another one, and returns its intent without starting it. */
    protected Intent started(Activity from) {
        waitFor("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    protected void clickRow(View root, String text) {
        View view = texts(root, text).get(0);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets fields (name, value, ...) of the sample expert's user info (what mems/user/info answers). */
    protected void setExpertInfo(Object... fields) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (EXPERT.equals(user.getAsJsonObject().get("phone").getAsString())) {
                JsonObject info = user.getAsJsonObject().getAsJsonObject("info");
                for (int i = 0; i < fields.length; i += 2) {
                    info.add((String) fields[i], new Gson().toJsonTree(fields[i + 1]));
                }
            }
        }
        backend.put("users", data.getAsJsonArray("users").toString());
    }
}
