package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class UpdateJobsTest extends AppTestCase {

    private static final String NEWER = "{\"versionId\": 32, \"versionNum\": \"3.2\", "
            + "\"downloadUrl\": \"${base}/files/medical-3.2.apk\", \"packSize\": \"1KB\", "
            + "\"versionDescription\": \"3.2：报告解读更快\", \"isMust\": 0}";

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets the app bind FileDownloader's declared service, as the system would: it runs here and gives its binder.
     * Here the service shares the app's process and FileDownloader's statics: its database is opened anew for this
     * test's application, and its messages go to the app's side, as they arrive there from the service's process.
     */
    private void serveDownloadService() {
        CustomComponentHolder.getImpl().setInitCustomMaker(null);
        Intent intent = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get();
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /** FileDownloader keeps its service connection in statics: drop it with the test's service. */
    @After
    public void unbindDownloadService() {
        FileDownloader.getImpl().unBindService();
    }

    /** The doctor's main screen, and the update dialog its version check shows. */
    private Dialog updateDialog() throws Exception {
        backend.put("app/getLatestVersion", NEWER);
        next(launchAs(DOCTOR));
        waitFor("update dialog", () -> dialog() != null && dialog().isShowing()
                && shows(dialog().getWindow().getDecorView(), "报告解读更快"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.endsWith("app/getLatestVersion")
                && "2".equals(r.query.get("type"))));
        return dialog();
    }

    /** FileDownloader hands its callbacks to the main looper after short delays: the clock runs while waiting. */
    private void waitRunningClock(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private boolean packageRequested() {
        return backend.requests().stream().anyMatch(r -> r.path.equals("/files/medical-3.2.apk"));
    }

    @Test
    public void newerVersionDownloadsAndBuildsInstallIntent() throws Exception {
        Dialog update = updateDialog();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serveDownloadService();
        click(update.getWindow().getDecorView(), "立即更新");
        TextView progress = update.findViewById(R.id.tv_progress);
        waitRunningClock("downloaded", () -> "下载成功，点击安装".contentEquals(progress.getText()));
        assertTrue(packageRequested());

        progress.performClick();
        idle();
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ralvenex.medical.fileprovider", install.getData().getAuthority());
        File apk = new File(app().getExternalFilesDir(null), "medical-3.2.apk");
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        next(launchAs(DOCTOR));
        waitFor("version check", () -> backend.requests().stream().anyMatch(r -> r.path.endsWith("app/getLatestVersion")));
        idle();
        assertTrue(dialog() == null || !shows(dialog().getWindow().getDecorView(), "立即更新"));
    }

    @Test
    public void deniedStorageBlocksDownloadAndMissingPackageFails() throws Exception {
        Dialog update = updateDialog();
        Activity main = current();
        click(update.getWindow().getDecorView(), "立即更新");
        // The system's permission screen: the user denies.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        while (request != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            request = shadowOf(main).getNextStartedActivityForResult();
        }
        String[] asked = (String[]) request.intent.getExtras().get(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        main.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(View.GONE, update.findViewById(R.id.pb_update).getVisibility());
        assertFalse(packageRequested());

        backend.put("files", "{}");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serveDownloadService();
        click(update.getWindow().getDecorView(), "立即更新");
        waitRunningClock("download error", () -> "安装包下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(packageRequested());
        assertEquals(View.GONE, update.findViewById(R.id.tv_progress).getVisibility());
    }
}
