/*
 * Tests of the version-check update flow on the doctor's main screen. updateDialog sets a newer
 * version answer before launch and returns the dialog that the check shows. With storage allowed,
 * "立即更新" downloads "files/medical-3.2.apk" into external files; tapping the progress text then
 * starts an install intent through the app's file provider. If storage is denied, nothing is
 * requested; if the package answer is wrong, the download fails with a toast.
 */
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
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

public class UpdateJobsTest extends AppTestCase {

    /**
     * Version 3.2 with isMust 0. Its description holds "报告解读更快", the text updateDialog waits for.
     */
    private static final String NEWER = "{\"versionId\": 32, \"versionNum\": \"3.2\", "
            + "\"downloadUrl\": \"${base}/files/medical-3.2.apk\", \"packSize\": \"1KB\", "
            + "\"versionDescription\": \"3.2：报告解读更快\", \"isMust\": 0}";

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The doctor's main screen, and the update dialog its version check shows. */
    private Dialog updateDialog() throws Exception {
        // The answer must be set before launch, because the check runs when the main screen opens.
        backend.put("app/getLatestVersion", NEWER);
        next(launchAs(DOCTOR));
        waitFor("update dialog", () -> dialogShows("报告解读更快"));
        assertTrue(requests("app/getLatestVersion").stream().anyMatch(r -> "2".equals(r.query.get("type"))));
        return dialog();
    }

    /**
     * True once the backend has answered the package path, meaning a download was attempted.
     */
    private boolean packageRequested() {
        return answered("files/medical-3.2.apk");
    }

    @Test
    public void newerVersionDownloadsAndBuildsInstallIntent() throws Exception {
        Dialog update = updateDialog();
        // Storage is granted before the tap, so no permission screen comes between the tap and the
        // download.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        runDownloadService();
        click(root(update), "立即更新");
        TextView progress = update.findViewById(R.id.tv_progress);
        // The download is done when the progress text reads "下载成功，点击安装".
        waitWithClock("downloaded", () -> "下载成功，点击安装".contentEquals(progress.getText()));
        assertTrue(packageRequested());

        progress.performClick();
        idle();
        Intent install = shadowOf(app()).getNextStartedActivity();
        // The install intent is a VIEW of the package-archive MIME type on a content URI from the
        // "com.ralvenex.medical.fileprovider" authority.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ralvenex.medical.fileprovider", install.getData().getAuthority());
        File apk = new File(app().getExternalFilesDir(null), "medical-3.2.apk");
        // The saved file in the external files directory holds exactly the bytes the backend
        // served.
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        next(launchAs(DOCTOR));
        waitFor("version check", () -> answered("app/getLatestVersion"));
        idle();
        // Without a newer version there is either no dialog or one without "立即更新".
        assertTrue(dialog() == null || !shows(dialogView(), "立即更新"));
    }

    @Test
    public void deniedStorageBlocksDownloadAndMissingPackageFails() throws Exception {
        Dialog update = updateDialog();
        Activity main = current();
        click(root(update), "立即更新");
        // The system's permission screen: the user denies.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Other for-result starts are skipped until the system's permission request intent is
        // found.
        while (request != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            request = shadowOf(main).getNextStartedActivityForResult();
        }
        String[] asked = (String[]) request.intent.getExtras().get(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The denial is delivered straight to the activity with the request's own code and names.
        main.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // After the denial the progress bar stays hidden and no package is requested.
        assertEquals(View.GONE, update.findViewById(R.id.pb_update).getVisibility());
        assertFalse(packageRequested());

        // With "files" answering "{}", the package download goes out but fails.
        backend.put("files", "{}");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        runDownloadService();
        click(root(update), "立即更新");
        waitWithClock("download error", () -> "安装包下载失败".equals(toast()));
        assertTrue(packageRequested());
        // After the failure the progress text is hidden again.
        assertEquals(View.GONE, update.findViewById(R.id.tv_progress).getVisibility());
    }
}
