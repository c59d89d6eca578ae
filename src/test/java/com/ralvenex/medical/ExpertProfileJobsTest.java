/*
 * Drives the expert's profile tab under Robolectric against the fake backend. Each test reaches
 * the tab through profile(), taps rows, and checks the started intents, toasts, dialogs and
 * recorded requests. The avatar test writes an image file into the cache directory and picks it
 * from the gallery, then checks that the upload result feeds the user update. Tests that need
 * other server answers change the stored user info or the backend responses before calling
 * profile(), because the tab reads them when it opens.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.PwdNewSetActivity;
import com.ralvenex.medical.mvp.ui.activity.WebActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import backend.Backend;

public class ExpertProfileJobsTest extends ExpertTestCase {

    /** The expert's main screen on its 个人中心 tab, the user info refreshed. */
    private Activity profile() throws Exception {
        Activity main = expertMain();
        // The tab (BottomBarTab) holds the title in an inner layout.
        ((View) texts(root(main), "个人中心").get(0).getParent().getParent()).performClick();
        idle();
        // last() here only requires that opening the tab fetched the user info; the wait below
        // then covers the screen update.
        last("mems/user/info");
        // Waiting for both the hospital name and an enabled certification row keeps later taps on
        // that row from running before it is usable.
        waitFor("profile", () -> shows(main, "市第一医院") && main.findViewById(R.id.stv_me_auth).isEnabled());
        return main;
    }

    /**
     * Returns the intent the tap started without launching it, so callers can check the target
     * class and extras directly.
     */
    private Intent open(Activity main, int id) {
        tap(main, id);
        return started(main);
    }

    @Test
    public void profileShowsTheExpertAndChangesTheAvatar() throws Exception {
        Activity main = profile();
        assertTrue(shows(main, "张华"));
        assertTrue(shows(main, "已认证"));
        assertTrue(shows(main, "3.1"));

        // The picture goes into the app's cache directory so the gallery pick can hand over a real
        // file with the name the upload assertion expects.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        // Storage permission is granted in advance so choosing the photo proceeds without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.civ_header);
        tap(dialogView(), R.id.btn_photo);
        // Clearing here lets the last() calls below see only the requests caused by the pick.
        backend.clearRequests();
        pickFromGallery(main, picture);

        Backend.Request upload = last("upload/uploadFiles");
        assertEquals("file", upload.parts.get(0).name);
        assertEquals("face.png", upload.parts.get(0).fileName);
        Backend.Request update = last("mems/user/updatemedical");
        // The update must send, as headPic, the same URL the upload returned for its first part,
        // which ties the two calls together.
        assertEquals(upload.parts.get(0).url,
                json(update).get("headPic").getAsString());
        waitFor("saved", () -> "修改头像成功".equals(toast()));
        // After the save, the user info is fetched again.
        last("mems/user/info");
    }

    @Test
    public void certificationPasswordAndAgreements() throws Exception {
        Activity main = profile();
        backend.clearRequests();
        assertEquals(AuthenticationSuccessActivity.class.getName(), open(main, R.id.stv_me_auth).getComponent().getClassName());
        // Exactly one info request since the clear shows that tapping the certification row
        // re-fetched the info once before opening the success screen.
        assertEquals(1, requests("mems/user/info").size());
        assertEquals(PwdChangeActivity.class.getName(), open(main, R.id.stv_me_pwd).getComponent().getClassName());
        Intent user = open(main, R.id.stv_user);
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", ((WebEntity) user.getSerializableExtra("entity")).title);
        // Unlike the other rows, the privacy page is actually launched so its rendered title can
        // be checked.
        Activity privacy = start(open(main, R.id.stv_privacy));
        assertTrue(shows(privacy, "隐私政策"));
    }

    @Test
    public void cacheUpdateAndLogout() throws Exception {
        Activity main = profile();
        File cached = new File(main.getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 4096-byte file gives the clear-cache action something to delete, and its absence
            // afterwards proves the action ran.
            out.write(new byte[4096]);
        }
        tap(main, R.id.stv_cache);
        assertEquals("清除成功", toast());
        assertTrue(!cached.exists());

        // Clearing makes last() wait for the version request caused by this tap, not one from
        // opening the tab.
        backend.clearRequests();
        tap(main, R.id.stv_update);
        last("app/getLatestVersion");
        waitFor("current", () -> "当前已经是最新版本".equals(toast()));

        tap(main, R.id.tv_logout);
        click(dialogView(), "取消");
        // Cancelling the logout dialog must leave the stored user in place.
        assertNotNull(UserUtils.getInstance().getUserInfo());
        tap(main, R.id.tv_logout);
        assertTrue(shows(dialogView(), "确定退出登录吗？"));
        click(dialogView(), "确定");
        // Only after confirming is the stored user removed and the login screen started.
        assertNull(UserUtils.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void uncertifiedUnpasswordedAndOutdated() throws Exception {
        // Changes the stored info before the tab opens: audit status 2 and no password set, which
        // show up as 未认证 and as the set-new-password screen.
        userInfo(EXPERT, "auditStatus", "2", "setPassWord", "false");
        // A newer version 3.2 with isMust 0 makes the update check show its dialog with the
        // description, which the test then dismisses.
        backend.put("app/getLatestVersion", "{\"versionId\": 32, \"versionNum\": \"3.2\", \"downloadUrl\": \"${base}/files/medical-3.2.apk\","
                + " \"packSize\": \"1KB\", \"versionDescription\": \"新功能\", \"isMust\": 0}");
        Activity main = profile();
        assertTrue(shows(main, "未认证"));
        waitFor("new version", () -> shows(main, "3.2"));
        assertTrue(dialog().isShowing());
        assertTrue(shows(dialogView(), "新功能"));
        dialog().dismiss();

        Intent auth = open(main, R.id.stv_me_auth);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        // The expert's authentication screen gets 3 under auth_cation, whereas the doctor gate in
        // GateJobsTest passes 1.
        assertEquals(3, auth.getIntExtra("auth_cation", 0));
        assertEquals(PwdNewSetActivity.class.getName(), open(main, R.id.stv_me_pwd).getComponent().getClassName());

        // With only the audit status changed to 3, the tap must show the review dialog and start
        // no screen.
        userInfo(EXPERT, "auditStatus", "3");
        tap(main, R.id.stv_me_auth);
        waitFor("review dialog", () -> dialogShows("认证审核中，暂时无法使用该功能"));
        nothingStarted(main);
    }
}
