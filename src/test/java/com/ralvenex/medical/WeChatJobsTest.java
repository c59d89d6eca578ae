/*
 * Tests of the WeChat callbacks. The UMShareAPI openId property controls what the WeChat callback
 * returns and is cleared after each test. A known openId logs in through
 * "oauth/user/validCode/login" with type "2" and opens the doctor's main screen. An unknown one
 * starts BindWeChatActivity, and no openId sends nothing. The pay entry activity must be exported
 * and answer RESULT_CANCELED at once.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.ralvenex.medical.mvp.ui.activity.BindWeChatActivity;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.wxapi.WXPayEntryActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

public class WeChatJobsTest extends AppTestCase {

    @After
    public void clearOpenId() {
        // Clearing the system property keeps one test's openId from reaching the next test's
        // callback.
        System.clearProperty(UMShareAPI.OPENID_PROPERTY);
    }

    /** From the login screen, WeChat sign-in: WeChat calls the app's WXEntryActivity back, which answers. */
    private Activity signInWithWeChat() {
        Activity login = launch();
        // The consent dialog must be accepted before the WeChat button is tapped.
        click(dialogView(), "同意");
        login.findViewById(R.id.iv_wechat_login).performClick();
        idle();
        // weChatCallsBack is run only after idle, so the tap's work has finished when the callback
        // arrives.
        weChatCallsBack(login);
        return login;
    }

    @Test
    public void weChatSignInCallbackLogsInTheBoundUser() {
        System.setProperty(UMShareAPI.OPENID_PROPERTY, "wx-open-doctor");
        Activity login = signInWithWeChat();
        // Login succeeds once the login screen has started its next activity.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Backend.Request request = requests("oauth/user/validCode/login").get(0);
        // The WeChat login request is sent with type "2" and the openId from the callback.
        assertEquals("2", request.query.get("type"));
        assertEquals("wx-open-doctor", request.query.get("openId"));
        assertTrue(next(login) instanceof DoctorMainActivity);
    }

    @Test
    public void unknownOpenIdGoesToBindingAndCancelSendsNothing() {
        System.setProperty(UMShareAPI.OPENID_PROPERTY, "wx-open-new");
        Activity login = signInWithWeChat();
        Intent bind = started(login);
        // An openId the backend does not know starts the binding screen instead of logging in.
        assertEquals(BindWeChatActivity.class.getName(), bind.getComponent().getClassName());

        backend.clearRequests();
        System.clearProperty(UMShareAPI.OPENID_PROPERTY);
        // With no openId set, the callback sends no login request and the login screen stays open.
        Activity again = signInWithWeChat();
        idle();
        assertTrue(requests("oauth/user/validCode/login").isEmpty());
        assertFalse(again.isFinishing());
    }

    @Test
    public void payCallbackStandsAndAnswersNotPaid() throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class),
                PackageManager.GET_META_DATA);
        assertNotNull(info);
        // The pay entry must be declared and exported, or the WeChat app could not start it.
        assertTrue(info.exported);
        Activity pay = start(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        assertTrue(pay.isFinishing());
        // Started on its own, the pay entry finishes at once with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }
}
