/*
 * Drives the login screen end to end under Robolectric against the test backend, checking both
 * what the screens show and the requests the backend records. Each test launches or reaches the
 * login screen through AppTestCase helpers, taps views, then waits for a toast message, a started
 * screen or a recorded call. The private helpers follow agreement links: tapLink fires the
 * clickable span, and assertPage checks that the WebActivity it opened loaded the expected local
 * asset before finishing it. WeChat sign-in is steered by the medical.wechat.openid system
 * property, which each test clears in a finally block so it cannot reach later tests.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvenex.medical.mvp.ui.activity.BindWeChatActivity;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.OccupationTypeActivity;
import com.ralvenex.medical.mvp.ui.activity.WebActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.utils.SPUtils;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;

import java.time.Duration;

import backend.Backend;

public class LoginJobsTest extends AppTestCase {

    /** Taps the link of the given text in a TextView's spanned text. */
    private void tapLink(TextView view, String link) {
        // Finds the link by its first occurrence in the plain text and asks for the spans over its
        // first character only, so the neighbouring link is not counted; exactly one must cover
        // it, and the failure message names the link.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(link, 1, spans.length);
        // The span is clicked directly rather than through a touch on the view; idle() then lets
        // the click's effects run before the caller checks them.
        spans[0].onClick(view);
        idle();
    }

    private void assertPage(Activity from, String title, String asset) {
        Activity web = next(from);
        assertClass(WebActivity.class, web);
        assertTrue(shows(web, title));
        // The WebView is searched for under R.id.webView, which may be the view itself or a
        // container holding it.
        WebView webView = findWebView(web.findViewById(R.id.webView));
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        web.finish();
    }

    /**
     * Depth-first search returning the first WebView met, the given view itself included, or null
     * when the subtree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunConsentDialogAndAgreementPages() {
        Activity login = launch();
        View dialog = dialogView();
        // The dialog's message is the first TextView showing the user-agreement link; the privacy
        // link sits in the same text.
        TextView content = texts(dialog, "《用户协议》").get(0);
        tapLink(content, "《用户协议》");
        assertPage(login, "用户协议", "user.html");
        tapLink(content, "《隐私政策》");
        assertPage(login, "隐私政策", "privacy.html");
        // Opening both pages leaves the consent dialog up.
        assertTrue(dialog().isShowing());

        // Cancelling closes the app's first screen; consent is asked again on the next start.
        click(dialog, "取消");
        // Cancelling finishes the login screen and leaves isFirst unset or true, so the default
        // true is still read back.
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getBoolean("isFirst", true));
        login = launch();
        assertTrue(dialog().isShowing());
        click(dialogView(), "同意");
        assertFalse(dialog().isShowing());
        // Agreeing stores isFirst as false and starts no other screen: the user stays on the login
        // form.
        assertFalse(SPUtils.getBoolean("isFirst", true));
        nothingStarted(login);

        // The agreement line under the login form links to the same pages.
        tapLink(login.findViewById(R.id.tv_profile), "《用户协议》");
        // From the login form the user agreement loads register.html, not the user.html the dialog
        // opened; the privacy page is the same asset from both places.
        assertPage(login, "用户协议", "register.html");
        tapLink(login.findViewById(R.id.tv_profile), "《隐私政策》");
        assertPage(login, "隐私政策", "privacy.html");

        // Given once, consent is not asked again.
        assertFalse(launch().isFinishing());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void passwordLoginLandsOnTheRoleScreen() {
        // Each row is phone, password, the screen the role lands on, and the token the user-info
        // call must carry; the new user has no role yet, lands on the occupation choice and gets
        // no user-info call, hence null.
        Object[][] cases = {{DOCTOR, "doc12345", DoctorMainActivity.class, "tok-doctor"},
                {NURSE, "nurse123", NurseMainActivity.class, "tok-nurse"},
                {EXPERT, "expert12", ExpertMainActivity.class, "tok-expert"},
                {NEW_USER, "new12345", OccupationTypeActivity.class, null}};
        for (Object[] c : cases) {
            // Cleared per case so the request counts and call lookups below see only this case's
            // login.
            backend.clearRequests();
            Activity login = loginWithPassword((String) c[0], (String) c[1]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> main = (Class<? extends Activity>) c[2];
            waitStarted(login, main);
            assertTrue(login.isFinishing());
            Backend.Request token = call("oauth/token");
            assertEquals("POST", token.method);
            assertQuery(token, "username", c[0], "password", c[1]);
            assertNotNull(token.query.get("jpushId"));
            // The user info is loaded with the new token, except for an account with no role yet.
            assertEquals(c[3] == null ? 0 : 1, requests("mems/user/info").size());
            if (c[3] != null) {
                assertTrue(call("mems/user/info").header("Authorization").endsWith((String) c[3]));
            }
            if (main == DoctorMainActivity.class) {
                assertClass(DoctorMainActivity.class, next(login));
            }
            // The stored user is cleared so the next case logs in from a signed-out state.
            UserUtils.getInstance().clearUser();
        }
    }

    @Test
    public void passwordLoginChecksTheFormAndTheAnswer() {
        Activity login = loginScreen();
        // The form opens in code mode: the password field is hidden until 密码登录 is chosen, which in
        // turn hides the code field.
        assertFalse(login.findViewById(R.id.et_pwd).isShown());
        click(root(login), "密码登录");
        assertTrue(login.findViewById(R.id.et_pwd).isShown());
        assertTrue(shows(login, "忘记密码"));
        assertFalse(login.findViewById(R.id.et_verify_code).isShown());

        // The checks come in a fixed order, each message appearing once the earlier fields pass:
        // empty phone, a seven-digit number, no password, then the agreement not ticked; none of
        // these reaches the backend.
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "请输入手机号");
        type(login, R.id.et_phone, "1380000");
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "请输入正确的手机号");
        type(login, R.id.et_phone, DOCTOR);
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "请输入密码");
        type(login, R.id.et_pwd, "wrong123");
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "请阅读并同意用户协议和隐私政策");
        assertTrue(requests("oauth/token").isEmpty());

        // Tapping tv_profile ticks the agreement; the backend then refuses the wrong password, and
        // the screen stays with no other screen started.
        tap(login, R.id.tv_profile);
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "账号或密码错误");
        assertQuery(call("oauth/token"), "username", DOCTOR, "password", "wrong123");
        assertFalse(login.isFinishing());
        nothingStarted(login);
    }

    @Test
    public void smsCodeLogin() {
        Activity login = loginScreen();
        TextView verifyGet = login.findViewById(R.id.tv_verify_get);
        tap(login, R.id.tv_verify_get);
        waitMessage(login, "请输入手机号");
        // An eleven-digit number is still refused as not a valid phone, and no code request is
        // sent for it.
        type(login, R.id.et_phone, "23800000002");
        tap(login, R.id.tv_verify_get);
        waitMessage(login, "请输入正确的手机号");
        assertTrue(requests("oauth/user/getCode").isEmpty());

        type(login, R.id.et_phone, NURSE);
        tap(login, R.id.tv_verify_get);
        Backend.Request getCode = call("oauth/user/getCode");
        assertEquals("GET", getCode.method);
        assertQuery(getCode, "phone", NURSE);
        waitMessage(login, "验证码已发送");
        // A sent code starts a 60-second countdown on the disabled button: one second of
        // main-looper time shows 59s, and sixty more end it, re-enabling the button as 重新获取.
        assertEquals("60s", verifyGet.getText().toString());
        assertFalse(verifyGet.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", verifyGet.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", verifyGet.getText().toString());
        assertTrue(verifyGet.isEnabled());

        // With the agreement ticked, the code is checked next: empty asks for one, 000000 is
        // refused by the backend, and neither starts a screen.
        tap(login, R.id.tv_profile);
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "请输入验证码");
        type(login, R.id.et_verify_code, "000000");
        tap(login, R.id.tv_login_btn);
        waitMessage(login, "验证码错误");
        nothingStarted(login);

        backend.clearRequests();
        type(login, R.id.et_verify_code, "123456");
        tap(login, R.id.tv_login_btn);
        waitStarted(login, NurseMainActivity.class);
        Backend.Request token = call("oauth/user/validCode/login");
        assertEquals("POST", token.method);
        // The code login sends type 1; WeChat login below uses the same endpoint with type 2 and
        // an openId.
        assertQuery(token, "phone", NURSE, "code", "123456", "type", "1");
        assertNotNull(token.query.get("jpushId"));
        // The nurse's user info is stored after login, nickname included.
        assertEquals("王芳", UserUtils.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void weChatLogin() {
        Activity login = loginScreen();
        try {
            // Sign-in cancelled: nothing is sent. WeChat answers through the app's WXEntryActivity.
            tap(login, R.id.iv_wechat_login);
            weChatCallsBack(login);
            assertTrue(requests("oauth/user/validCode/login").isEmpty());

            System.setProperty("medical.wechat.openid", "wx-open-expert");
            tap(login, R.id.iv_wechat_login);
            weChatCallsBack(login);
            waitStarted(login, ExpertMainActivity.class);
            // The openid from the property reaches the call as openId, with no phone parameter at
            // all.
            assertQuery(call("oauth/user/validCode/login"), "type", "2", "openId", "wx-open-expert", "phone", null);
            assertTrue(login.isFinishing());
        } finally {
            System.clearProperty("medical.wechat.openid");
        }
    }

    @Test
    public void weChatAccountUnknownIsBoundToAPhone() {
        Activity login = loginScreen();
        System.setProperty("medical.wechat.openid", "wx-open-new");
        try {
            tap(login, R.id.iv_wechat_login);
            weChatCallsBack(login);
            // Waited for inside the try so the whole callback is handled with the property still
            // set.
            waitStarted(login, BindWeChatActivity.class);
        } finally {
            System.clearProperty("medical.wechat.openid");
        }
        waitMessage(login, "该微信未绑定账号");
        Activity bind = next(login);
        assertClass(BindWeChatActivity.class, bind);
        // The unknown openid is handed to the bind screen as its entity extra.
        assertEquals("wx-open-new", bind.getIntent().getStringExtra("entity"));

        // The bind form checks phone, then code, then the agreement, and sends no bind request
        // until all three pass.
        tap(bind, R.id.tv_login_btn);
        waitMessage(bind, "请输入手机号");
        type(bind, R.id.et_phone, DOCTOR);
        tap(bind, R.id.tv_login_btn);
        waitMessage(bind, "请输入验证码");
        tap(bind, R.id.tv_verify_get);
        assertQuery(call("oauth/user/getCode"), "phone", DOCTOR);
        // The disabled code button shows the countdown has started, so the code request was
        // answered.
        waitFor("countdown", () -> !bind.findViewById(R.id.tv_verify_get).isEnabled());
        type(bind, R.id.et_verify_code, "123456");
        tap(bind, R.id.tv_login_btn);
        waitMessage(bind, "请阅读并同意用户协议和隐私政策");
        assertTrue(requests("oauth/user/bind/account").isEmpty());

        tap(bind, R.id.tv_profile);
        tap(bind, R.id.tv_login_btn);
        // Taken, so that only the next login's start can be waited for below.
        assertEquals(DoctorMainActivity.class.getName(), started(bind).getComponent().getClassName());
        Backend.Request bindCall = call("oauth/user/bind/account");
        assertEquals("POST", bindCall.method);
        assertQuery(bindCall, "phone", DOCTOR, "code", "123456", "openId", "wx-open-new");
        // Binding signs the user in as the doctor and closes both the bind screen and the login
        // screen behind it.
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());

        // The account now signs in with that WeChat account.
        backend.clearRequests();
        System.setProperty("medical.wechat.openid", "wx-open-new");
        try {
            // The signed-in user is cleared so the new launch shows the login form, where the same
            // openid now lands on the doctor screen.
            UserUtils.getInstance().clearUser();
            Activity again = launch();
            tap(again, R.id.iv_wechat_login);
            weChatCallsBack(again);
            waitStarted(again, DoctorMainActivity.class);
        } finally {
            System.clearProperty("medical.wechat.openid");
        }
    }
}
