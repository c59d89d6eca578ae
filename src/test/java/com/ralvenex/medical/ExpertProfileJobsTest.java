package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.PwdNewSetActivity;
import com.ralvenex.medical.mvp.ui.activity.WebActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import backend.Backend;

public class ExpertProfileJobsTest extends ExpertTestCase {

    /** The expert's main screen on its 个人中心 tab, the user info refreshed. */
    private Activity profile() throws Exception {
        Activity main = expertMain();
        // The tab (BottomBarTab) holds the title in an inner layout.
        ((View) texts(main.getWindow().getDecorView(), "个人中心").get(0).getParent().getParent()).performClick();
        idle();
        await("mems/user/info");
        waitFor("profile", () -> shows(main, "市第一医院") && main.findViewById(R.id.stv_me_auth).isEnabled());
        return main;
    }

    private Intent open(Activity main, int id) {
        tap(main, id);
        Intent intent = started(main);
        shadowOf(main).getNextStartedActivity();
        return intent;
    }

    @Test
    public void d5ProfileShowsTheExpertAndChangesTheAvatar() throws Exception {
        Activity main = profile();
        assertTrue(shows(main, "张华"));
        assertTrue(shows(main, "已认证"));
        assertTrue(shows(main, "3.1"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.civ_header);
        tap(dialog().getWindow().getDecorView(), R.id.btn_photo);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        backend.clearRequests();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Backend.Request upload = await("upload/uploadFiles");
        assertEquals("file", upload.parts.get(0).name);
        assertEquals("face.png", upload.parts.get(0).fileName);
        Backend.Request update = await("mems/user/updatemedical");
        assertEquals(upload.parts.get(0).url,
                new JsonParser().parse(update.body).getAsJsonObject().get("headPic").getAsString());
        waitFor("saved", () -> "修改头像成功".equals(toast()));
        await("mems/user/info");
    }

    @Test
    public void d5CertificationPasswordAndAgreements() throws Exception {
        Activity main = profile();
        backend.clearRequests();
        assertEquals(AuthenticationSuccessActivity.class.getName(), open(main, R.id.stv_me_auth).getComponent().getClassName());
        assertEquals(1, count("mems/user/info"));
        assertEquals(PwdChangeActivity.class.getName(), open(main, R.id.stv_me_pwd).getComponent().getClassName());
        Intent user = open(main, R.id.stv_user);
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", ((WebEntity) user.getSerializableExtra("entity")).title);
        Activity privacy = start(open(main, R.id.stv_privacy));
        assertTrue(shows(privacy, "隐私政策"));
    }

    @Test
    public void d5CacheUpdateAndLogout() throws Exception {
        Activity main = profile();
        File cached = new File(main.getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        tap(main, R.id.stv_cache);
        assertEquals("清除成功", toast());
        assertTrue(!cached.exists());

        backend.clearRequests();
        tap(main, R.id.stv_update);
        await("app/getLatestVersion");
        waitFor("current", () -> "当前已经是最新版本".equals(toast()));

        RouterUtils.LOGIN_FLAG = false; // a logout of an earlier test in this JVM may have left it set
        tap(main, R.id.tv_logout);
        click(dialog().getWindow().getDecorView(), "取消");
        assertNotNull(UserUtils.getInstance().getUserInfo());
        tap(main, R.id.tv_logout);
        assertTrue(shows(dialog().getWindow().getDecorView(), "确定退出登录吗？"));
        click(dialog().getWindow().getDecorView(), "确定");
        assertNull(UserUtils.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void d5UncertifiedUnpasswordedAndOutdated() throws Exception {
        setExpertInfo("auditStatus", 2, "setPassWord", false);
        backend.put("app/getLatestVersion", "{\"versionId\": 32, \"versionNum\": \"3.2\", \"downloadUrl\": \"${base}/files/medical-3.2.apk\","
                + " \"packSize\": \"1KB\", \"versionDescription\": \"新功能\", \"isMust\": 0}");
        Activity main = profile();
        assertTrue(shows(main, "未认证"));
        waitFor("new version", () -> shows(main, "3.2"));
        assertTrue(dialog().isShowing());
        assertTrue(shows(dialog().getWindow().getDecorView(), "新功能"));
        dialog().dismiss();

        Intent auth = open(main, R.id.stv_me_auth);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3, auth.getIntExtra("auth_cation", 0));
        assertEquals(PwdNewSetActivity.class.getName(), open(main, R.id.stv_me_pwd).getComponent().getClassName());

        setExpertInfo("auditStatus", 3);
        tap(main, R.id.stv_me_auth);
        waitFor("review dialog", () -> dialog().isShowing()
                && shows(dialog().getWindow().getDecorView(), "认证审核中，暂时无法使用该功能"));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
