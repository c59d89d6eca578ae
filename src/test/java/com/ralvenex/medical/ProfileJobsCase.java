package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenex.medical.utils.RouterUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Helpers of the account, certification, profile and message job tests. */
public abstract class ProfileJobsCase extends AppTestCase {

    protected static final String NEW_USER = "13800000004";

    @Before
    public void allowStorageAndLogin() {
        // The user allows the storage permission the picker asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set by a logout of an earlier test; only a destroyed LoginActivity clears it.
        RouterUtils.LOGIN_FLAG = false;
    }

    /** Taps the shown text: the click goes to the nearest clickable view (it or a parent). */
    protected void tap(View root, String text) {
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
        View view = target;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected void clickId(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent the activity started last (kept for its result), or fails. */
    protected Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from, intent);
        return intent;
    }

    /** Hands the result the finished child set to the parent that started it with request. */
    protected void returnResult(Activity child, Activity parent, Intent request) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        shadowOf(parent).receiveResult(request, Activity.RESULT_OK, shadowOf(child).getResultIntent());
        idle();
    }

    /** Answers the platform gallery the picker stand-in opened from the activity with the given pictures. */
    protected void pickFromGallery(Activity activity, File... pictures) {
        Intent request = started(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent answer = new Intent();
        if (pictures.length == 1) {
            answer.setData(Uri.fromFile(pictures[0]));
        } else {
            answer.setClipData(ClipData.newRawUri("", Uri.fromFile(pictures[0])));
            for (int i = 1; i < pictures.length; i++) {
                answer.getClipData().addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
            }
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** A small picture file in the app's cache dir. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        return file;
    }

    /** Requests the stand-in got for the path (without its prefix). */
    protected List<Backend.Request> requests(String path) {
        List<Backend.Request> found = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            if (request.path.endsWith("/" + path)) {
                found.add(request);
            }
        }
        return found;
    }

    protected Backend.Request request(String path) {
        List<Backend.Request> found = requests(path);
        assertEquals("requests of " + path + " in " + backend.requests(), 1, found.size());
        return found.get(0);
    }

    /** The stand-in's URL of the uploaded file of that name (a "file" part). */
    protected String uploaded(String fileName) {
        for (Backend.Request request : requests("upload/uploadFiles")) {
            for (Backend.Part part : request.parts) {
                if (part.fileName.endsWith(fileName) && "file".equals(part.name)) {
                    return part.url;
                }
            }
        }
        throw new AssertionError("no upload of " + fileName + " in " + backend.requests());
    }

    protected JsonObject json(Backend.Request request) {
        return new JsonParser().parse(request.body).getAsJsonObject();
    }

    /** Sets fields of a sample user's info (JSON values) in the stand-in's users. */
    protected void userInfo(String phone, String... fieldsAndJsonValues) throws IOException {
        JsonArray users = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("users");
        for (JsonElement user : users) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                JsonObject info = user.getAsJsonObject().getAsJsonObject("info");
                for (int i = 0; i < fieldsAndJsonValues.length; i += 2) {
                    info.add(fieldsAndJsonValues[i], new JsonParser().parse(fieldsAndJsonValues[i + 1]));
                }
            }
        }
        backend.put("users", users.toString().replace("${base}", backend.url()));
    }

    /** The doctor's 我的 tab, the nurse's 个人信息 screen or the expert's 个人中心 tab, from a stored login. */
    protected Activity profile(String phone) throws Exception {
        Activity main = next(launchAs(phone));
        if (phone.equals(NURSE)) {
            clickId(main, R.id.rl_nurse_person);
            main = next(main);
        } else {
            tap(main, phone.equals(DOCTOR) ? "我的" : "个人中心");
        }
        return main;
    }

    /** From the launcher: consent, the password tab, phone and password, the agreement, log in. */
    protected Activity loginWithPassword(String phone, String password) {
        Activity login = launch();
        click(dialogView(), "同意");
        click(login.getWindow().getDecorView(), "密码登录");
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        clickId(login, R.id.tv_profile);
        clickId(login, R.id.tv_login_btn);
        waitFor("login", login::isFinishing);
        return login;
    }
}
