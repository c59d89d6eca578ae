package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.WaitMarkUserDetailActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /**
     * Binds FileDownloader's download service as the system would (Robolectric starts no bound service). On a
     * device it runs in its own process; here it shares the app's, so the app's message receiver, which the
     * service's creation takes over, is handed back.
     */
    protected void runDownloadService() throws Exception {
        Field receiver = MessageSnapshotFlow.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        MessageSnapshotFlow.MessageReceiver gate = (MessageSnapshotFlow.MessageReceiver) receiver.get(MessageSnapshotFlow.getImpl());
        Class<? extends Service> type = FileDownloadService.SeparateProcessService.class;
        Service service = Robolectric.buildService(type).create().get();
        MessageSnapshotFlow.getImpl().setReceiver(gate);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(new Intent()));
    }

    /** As waitFor, but lets the main looper's clock run too (FileDownloader posts its messages delayed). */
    protected void waitWithClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** FileDownloader keeps its service connection in statics: let the next test's app bind its own. */
    @After
    public void unbindDownloadService() {
        FileDownloader.getImpl().unBindService();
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

    /** Home, waiting users, the first user's detail with its records shown. */
    protected Activity waitingUser() throws Exception {
        Activity main = expertMain();
        tap(main, R.id.tv_mark);
        started(main);
        Activity list = next(main);
        assertEquals("1", await("mems/expert/userList").query.get("status"));
        waitFor("users", () -> shows(list, "孙丽"));
        click(list.getWindow().getDecorView(), "去标记");
        Activity detail = next(list);
        assertTrue(detail instanceof WaitMarkUserDetailActivity);
        waitFor("records", () -> shows(detail, "高脂血症"));
        return detail;
    }

    /** The mark screen of that user's first sign set, its reports shown. */
    protected Activity markDetail() throws Exception {
        Activity user = waitingUser();
        clickRow(user.getWindow().getDecorView(), "血常规、常规体检");
        Activity detail = next(user);
        assertTrue(detail instanceof MarkDetailActivity);
        assertEquals("sg1", await("mems/expert/reportList").query.get("signId"));
        waitFor("reports", () -> shows(detail, "动态心电报告"));
        backend.clearRequests();
        return detail;
    }
}
