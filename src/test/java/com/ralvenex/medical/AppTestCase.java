package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ralvenex.medical.app.cookie.PersistentCookieStore;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.utils.JSONUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.SPUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.Backend;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs the app in Robolectric against the backend stand-in loaded with the sample data: the app's
 * hosts are pointed at it by the medical.backend setting, as the README's start command does.
 * Holds the steps a user takes and the look-ups of what the stand-in received, for every job test.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = InstantScroller.class)
public abstract class AppTestCase {

    protected static final String SAMPLE_DATA = "stubs/backend/sample-data.json";
    protected static final String DOCTOR = "13800000001";
    protected static final String NURSE = "13800000002";
    protected static final String EXPERT = "13800000003";
    /** The sample user with no role yet. */
    protected static final String NEW_USER = "13800000004";

    protected Backend backend;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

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
        // Set by startLoginActivity (a logout of an earlier test); only a destroyed LoginActivity clears it.
        RouterUtils.LOGIN_FLAG = false;
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        // FileDownloader keeps its service connection in statics: let the next test's app bind its own.
        FileDownloader.getImpl().unBindService();
        // FileProvider keeps each authority's roots in a static cache, and each test has its own directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A call still in flight would retry on Rx's timers into the next test's backend: drop them.
        Schedulers.shutdown();
        Schedulers.start();
        backend.stop();
        System.clearProperty("medical.backend");
        System.clearProperty(QRCodeView.SCAN_RESULT_PROPERTY);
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
        for (JsonElement element : sample("users").getAsJsonArray()) {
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

    /** The login screen from the launcher, consent given (on the first start, by tapping it). */
    protected Activity loginScreen() {
        Activity login = launch();
        if (dialog() != null && dialog().isShowing()) {
            click(dialogView(), "同意");
        }
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** From the login screen: the password tab, phone and password, the agreement, log in; waits for it to close. */
    protected Activity loginWithPassword(String phone, String password) {
        Activity login = loginScreen();
        click(root(login), "密码登录");
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.tv_profile);
        tap(login, R.id.tv_login_btn);
        waitFor("login", login::isFinishing);
        return login;
    }

    /**
     * Starts the intent's activity (an implicit intent's as the manifest resolves it) once no call is in flight and
     * the main looper has stayed idle for 100 ms, and returns it once its first calls are answered the same way.
     */
    protected Activity start(Intent intent) {
        answersIn();
        if (intent.getComponent() == null) {
            ComponentName resolved = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            assertNotNull("nothing handles " + intent, resolved);
            intent = new Intent(intent).setComponent(resolved);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            answersIn();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no call is in flight and it has stayed idle for 100 ms. */
    protected void answersIn() {
        long[] quietSince = {0};
        waitFor("answers in", () -> {
            long now = System.currentTimeMillis();
            if (callsInFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = 0;
            } else if (quietSince[0] == 0) {
                quietSince[0] = now;
            }
            return quietSince[0] != 0 && now - quietSince[0] >= 100;
        });
    }

    private static int callsInFlight() {
        try {
            Object repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                    .repositoryManager();
            Field field = repository.getClass().getDeclaredField("mRetrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(repository);
            return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends an activity as the back key and the system do, so that the screen below is the current one again. */
    protected void close(Activity activity) {
        activity.finish();
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Brings a started activity back to the front, as when the user comes back to it. */
    protected void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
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

    /** As waitFor, the clock running on 50 ms at each turn (for what is posted with a delay). */
    protected void waitWithClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            idle();
            return condition.getAsBoolean();
        });
    }

    /**
     * Runs what is due on the main looper. Tasks that post themselves again at once (a scroller's frame loop, as
     * PtrFrameLayout's ScrollChecker) see the clock move by a frame every 100 tasks, as on a device, so they end.
     */
    protected void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int run = 1; !looper.isIdle(); run++) {
            looper.runOneTask();
            if (run % 100 == 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                assertTrue("the main looper never idles", run < 1_000_000);
            }
        }
    }

    /** Runs the clock on frame by frame and draws each frame, as animations (a drawer opening) need. */
    protected void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            idle();
            root(activity).draw(canvas);
        }
    }

    /** Waits until a screen has been started (the list is app-wide, the last first) and takes its intent. */
    protected Intent started(Activity from) {
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity the current one started last, as the system would. */
    protected Activity next(Activity from) {
        return start(started(from));
    }

    /** Waits until the screen started last is of that type (not taking it). */
    protected void waitStarted(Activity from, Class<? extends Activity> type) {
        waitFor(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
    }

    protected static void nothingStarted(Activity from) {
        assertNull(shadowOf(from).peekNextStartedActivity());
    }

    protected static void assertClass(Class<?> type, Activity activity) {
        assertNotNull(activity);
        assertEquals(type, activity.getClass());
    }

    protected Activity current() {
        return AppManager.getAppManager().getCurrentActivity();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected View dialogView() {
        return root(dialog());
    }

    protected boolean dialogShows(String text) {
        return dialog() != null && dialog().isShowing() && shows(dialogView(), text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast or a shown text (a snackbar) that reads so. */
    protected void waitMessage(Activity activity, String text) {
        waitFor("message " + text, () -> text.equals(toast()) || shows(activity, text));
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
        return shows(root(activity), text);
    }

    /** The shown text that reads exactly so, else the first that contains it. */
    private static TextView shown(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            fail("no \"" + text + "\" shown");
        }
        return found.stream().filter(view -> view.getText().toString().trim().equals(text)).findFirst()
                .orElse(found.get(0));
    }

    /** Clicks the shown text that reads exactly so, else the first that contains it. */
    protected void click(View root, String text) {
        shown(root, text).performClick();
        idle();
    }

    /** Taps the shown text as click does; the click goes to the nearest view (it or a parent) that takes clicks. */
    protected void tap(View root, String text) {
        View view = shown(root, text);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Taps the view of that id. */
    protected void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected void tap(Activity activity, int id) {
        tap(root(activity), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row (a direct child of a list) holding the shown text. */
    protected static View row(View root, String text) {
        List<TextView> found = texts(root, text);
        assertTrue("no \"" + text + "\" shown", !found.isEmpty());
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the row (a direct child of a list) holding the shown text. */
    protected void clickRow(View root, String text) {
        row(root, text).performClick();
        idle();
    }

    /** Taps a cell of a calendar's month grid (0-41, weeks from Sunday, six rows below a header). */
    protected void tapDay(View calendar, int cell) {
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

    /** Scrolls a screen's list to its last row and lays it out, as a user's scroll does; gives the rows it then holds. */
    protected int rowsAfterScrollingToEnd(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        answersIn();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Answers the path with a full page of 10 rows: the sample's rows (a list, or a page's list) and copies of its first. */
    protected void fullPage(String path) throws IOException {
        JsonElement answer = sample(path);
        JsonArray rows = answer.isJsonArray() ? answer.getAsJsonArray() : answer.getAsJsonObject().getAsJsonArray("list");
        while (rows.size() < 10) {
            rows.add(rows.get(0));
        }
        backend.put(path, answer.toString());
    }

    /** The requests the stand-in got for the path (without its prefix), oldest first. */
    protected List<Backend.Request> requests(String path) {
        return backend.requests().stream().filter(r -> r.path.endsWith("/" + path)).collect(Collectors.toList());
    }

    protected boolean answered(String path) {
        return !requests(path).isEmpty();
    }

    /** The last request to the path, waiting for one. */
    protected Backend.Request last(String path) {
        waitFor("a request to " + path, () -> answered(path));
        List<Backend.Request> found = requests(path);
        return found.get(found.size() - 1);
    }

    /** The only request to the path, waiting for it. */
    protected Backend.Request call(String path) {
        waitFor("a request to " + path, () -> answered(path));
        List<Backend.Request> found = requests(path);
        assertEquals(path + " requests: " + backend.requests(), 1, found.size());
        return found.get(0);
    }

    protected static void assertQuery(Backend.Request request, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(request + ": " + keyValues[i], keyValues[i + 1], request.query.get(keyValues[i]));
        }
    }

    protected static JsonObject json(Backend.Request request) {
        return new JsonParser().parse(request.body).getAsJsonObject();
    }

    /** The sample data's entry for a key (a path, "users"...). */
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

    /** Sets fields (JSON values) of a sample user's info in the stand-in's users, as the server would change them. */
    protected void userInfo(String phone, String... fieldsAndJsonValues) throws IOException {
        JsonArray users = sample("users").getAsJsonArray();
        for (JsonElement user : users) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                with(user.getAsJsonObject().getAsJsonObject("info"), fieldsAndJsonValues);
            }
        }
        backend.put("users", users.toString());
    }

    /** A small picture file in the app's cache dir. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        return file;
    }

    /** Answers the platform gallery that the picker stand-in opened from the activity with the given pictures. */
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

    /** Ends the child that set its result and hands the result to the parent that started it with the request. */
    protected void returnResult(Activity child, Activity parent, Intent request) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        Intent answer = shadowOf(child).getResultIntent();
        close(child);
        shadowOf(parent).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** The scanner the activity opened reads the text; its answer goes back to the activity. Returns the scanner. */
    protected Activity scan(Activity from, String text) {
        System.setProperty(QRCodeView.SCAN_RESULT_PROPERTY, text);
        Intent request = started(from);
        Activity scanner = start(request);
        waitFor("scan", scanner::isFinishing);
        returnResult(scanner, from, request);
        return scanner;
    }

    /**
     * Lets the app bind FileDownloader's declared service, as the system would: it runs here and gives its binder.
     * Here the service shares the app's process and FileDownloader's statics: its database is opened anew for this
     * test's application, and its messages go to the app's side, as they arrive there from the service's process.
     */
    protected void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        CustomComponentHolder.getImpl().setInitCustomMaker(null);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get();
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /**
     * WeChat calls the app's WXEntryActivity back: it answers and closes, and the system destroys it, before the
     * answer to the call it made arrives (the stand-in answers under its own lock).
     */
    protected void weChatCallsBack(Activity from) {
        Intent intent = started(from);
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        synchronized (backend) {
            ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
            assertTrue(entry.get().isFinishing());
            entry.pause().stop().destroy();
        }
        idle();
    }

    /**
     * Delivers the push stand-in's broadcast to the receiver the manifest declares for it, as the system does
     * (Robolectric registers no manifest receivers in binary-resource mode).
     */
    protected static void push(String kind, String message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, kind)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }
}
