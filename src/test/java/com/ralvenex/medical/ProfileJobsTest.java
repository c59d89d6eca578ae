/*
 * Tests of the profile jobs for each role. Each test opens a role's profile with profile(), acts
 * on it, then checks three things: the requests the backend recorded, the toast, and the user
 * stored in UserUtils. The avatar tests go through changeAvatar, which taps the avatar, chooses
 * the gallery, feeds back a picture and returns the update request. The doctor and expert tests
 * wait for "已认证" and clear the request log before the change. That way, any later "mems/user/info"
 * request can only come from the refresh that follows the update, not from the profile's first
 * load.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AboutUsActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** Change the avatar; cache, update, about, log out, delete account. */
public class ProfileJobsTest extends ProfileJobsCase {

    /** Picks a new avatar from the gallery on the screen's avatar view; returns the profile update request. */
    private Backend.Request changeAvatar(Activity host, int avatarId, String update) throws Exception {
        // Opening the avatar view shows a dialog; its "从相册选择" option starts the gallery pick that
        // pickFromGallery answers with face.png.
        tap(host, avatarId);
        tap(dialogView(), "从相册选择");
        pickFromGallery(host, picture("face.png"));
        // The picture is uploaded first. call then hands back the request sent to the given update
        // path, whose body the callers read.
        return call(update);
    }

    @Test
    public void doctorChangesAvatar() throws Exception {
        Activity main = profile(DOCTOR);
        // Waiting until the profile shows "已认证" lets the screen's own info request finish, so
        // clearRequests drops it. Otherwise the refresh check below would pass without any
        // refresh.
        waitFor("profile", () -> shows(main, "已认证"));
        backend.clearRequests();
        Backend.Request update = changeAvatar(main, R.id.civ_header, "mems/user/updateDoctor");
        // The update's headPic must be exactly the URL that the "upload/uploadFiles" request gave
        // for face.png, which shows the upload result feeds the update.
        assertEquals(uploaded("face.png"), json(update).get("headPic").getAsString());
        assertTrue(update.header("Authorization").endsWith("tok-doctor"));
        // A new "mems/user/info" request after the update shows the doctor's profile reloads
        // itself.
        waitFor("refresh", () -> !requests("mems/user/info").isEmpty());
        assertEquals("修改医生头像成功", toast());
    }

    @Test
    public void nurseChangesAvatar() throws Exception {
        Activity person = profile(NURSE);
        // The nurse's screen uses its own avatar view and "mems/user/updateNurse". There is no
        // wait or clear here, because no refresh request is checked.
        Backend.Request update = changeAvatar(person, R.id.civ_person_avatar, "mems/user/updateNurse");
        assertEquals(uploaded("face.png"), json(update).get("headPic").getAsString());
        assertTrue(update.header("Authorization").endsWith("tok-nurse"));
        // The toast is awaited rather than read at once, since it comes after the update answer.
        waitFor("toast", () -> "编辑头像成功".equals(toast()));
    }

    @Test
    public void expertChangesAvatar() throws Exception {
        Activity main = profile(EXPERT);
        waitFor("profile", () -> shows(main, "已认证"));
        backend.clearRequests();
        // For the expert the update goes to "mems/user/updatemedical".
        Backend.Request update = changeAvatar(main, R.id.civ_header, "mems/user/updatemedical");
        assertEquals(uploaded("face.png"), json(update).get("headPic").getAsString());
        assertTrue(update.header("Authorization").endsWith("tok-expert"));
        waitFor("refresh", () -> !requests("mems/user/info").isEmpty());
        assertEquals("修改头像成功", toast());
    }

    @Test
    public void avatarPickerCancelledOrUpdateRefused() throws Exception {
        Activity main = profile(DOCTOR);
        waitFor("profile", () -> shows(main, "已认证"));
        backend.clearRequests();
        tap(main, R.id.civ_header);
        tap(dialogView(), "从相册选择");
        // Handing the picker's own intent back with RESULT_CANCELED and no data acts as backing
        // out of the gallery, and no upload may follow.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(requests("upload/uploadFiles").isEmpty());

        // With this path's answer set to null, the update is refused, and the screen shows
        // "无此接口数据".
        backend.put("mems/user/updateDoctor", null);
        changeAvatar(main, R.id.civ_header, "mems/user/updateDoctor");
        waitFor("refusal", () -> shows(main, "无此接口数据"));
        // A refused update must not trigger the profile refresh.
        assertTrue(requests("mems/user/info").isEmpty());
    }

    @Test
    public void doctorClearsCacheChecksUpdateAndReadsAbout() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        // A 4096-byte file in the cache directory must be gone after the cache row is tapped.
        Files.write(cached.toPath(), new byte[4096]);
        Activity main = profile(DOCTOR);
        waitFor("profile", () -> shows(main, "已认证"));
        tap(main, R.id.stv_cache);
        assertEquals("清除成功", toast());
        assertFalse(cached.exists());

        // Same version: a tap says so. A newer one: the dialog offers it and the row shows it.
        tap(main, R.id.stv_update);
        waitFor("up to date", () -> "当前已经是最新版本".equals(toast()));
        // The answer names version 3.2, newer than the V3.1 the about screen shows. The tap must
        // therefore offer it instead of the up-to-date toast.
        backend.put("app/getLatestVersion", "{\"versionId\": 32, \"versionNum\": \"3.2\", "
                + "\"downloadUrl\": \"${base}/files/medical-3.2.apk\", \"versionDescription\": \"新增消息提醒\", \"isMust\": 0}");
        tap(main, R.id.stv_update);
        waitFor("update dialog", () -> dialogShows("新增消息提醒"));
        // Besides the dialog, the settings screen itself shows the newer version number.
        assertTrue(shows(main, "3.2"));
        // The version check is sent with query type "2".
        assertEquals("2", requests("app/getLatestVersion").get(0).query.get("type"));
        tap(dialogView(), "取消");
        // Cancelling closes the dialog without anything else being checked.
        assertFalse(dialog().isShowing());

        tap(main, R.id.stv_about_us);
        Activity about = next(main);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(shows(about, "版本号：V3.1"));
    }

    @Test
    public void doctorLogsOut() throws Exception {
        Activity main = profile(DOCTOR);
        tap(main, R.id.tv_logout);
        // The first tap only asks in a dialog; "取消" keeps the stored user, and only "确定" clears
        // it.
        assertTrue(shows(dialogView(), "确定退出登录吗？"));
        tap(dialogView(), "取消");
        assertNotNull(UserUtils.getInstance().getUserInfo());
        tap(main, R.id.tv_logout);
        tap(dialogView(), "确定");
        assertNull(UserUtils.getInstance().getUserInfo());
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out starts LoginActivity and finishes the main screen, so back cannot return to
        // it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void nurseDeletesAccountAfterARefusal() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        Activity person = profile(NURSE);
        // The nurse's person screen clears the cache through its own row, deleting the 4096-byte
        // file.
        tap(person, R.id.stv_person_clear);
        assertFalse(cached.exists());

        // The server refuses: its message shows and the user stays logged in.
        backend.put("mems/user/delete", null);
        tap(person, R.id.stv_delete);
        assertTrue(shows(dialogView(), "确定要注销账号吗"));
        tap(dialogView(), "确定");
        waitFor("refusal", () -> shows(person, "无此接口数据"));
        assertNotNull(UserUtils.getInstance().getUserInfo());

        backend.put("mems/user/delete", "null");
        tap(person, R.id.stv_delete);
        tap(dialogView(), "确定");
        waitFor("deleted", () -> UserUtils.getInstance().getUserInfo() == null);
        // Exactly two delete requests are recorded: the refused one and the accepted one.
        assertEquals(2, requests("mems/user/delete").size());
        // The accepted deletion carries the nurse's token.
        assertTrue(requests("mems/user/delete").get(1).header("Authorization").endsWith("tok-nurse"));
        Intent login = started(person);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
