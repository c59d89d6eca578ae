/*
 * Checks the password screens for doctors and experts under Robolectric: setting a first password
 * after an SMS login, resetting a forgotten one by SMS, and changing one by the old password or by
 * an SMS code. Each test walks the validation messages in the order the screens check them, shows
 * that no request leaves while input is invalid, then checks the request's method, query and
 * Authorization header and the screen started after it. newPassword and passwordChangeScreen share
 * the typing and navigation.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.ForgotPwdActivity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.PwdNewSetActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeByCodeActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdNewResetActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;

import backend.Backend;

public class PasswordJobsTest extends AppTestCase {

    /** Types the new password twice on the reset screen and confirms. */
    private void newPassword(Activity reset, String password, String confirm) {
        // Both fields are typed before the confirm tap, so an empty confirm tests the second check
        // and not the first.
        type(reset, R.id.et_new_pwd, password);
        type(reset, R.id.et_pwd_confirm, confirm);
        tap(reset, R.id.tv_confirm);
    }

    // After an SMS login of an account with no password yet
    @Test
    public void firstPasswordAfterLogin() {
        // One account with setPassWord false and type 1; the asserts below show it lands on the
        // doctor's main screen.
        backend.put("users", "[{\"phone\": \"13800000005\", \"token\": \"tok-fresh\", \"info\": {\"id\": \"5\","
                + " \"userId\": \"D0005\", \"type\": 1, \"auditStatus\": 1, \"setPassWord\": false, \"name\": \"陈新\","
                + " \"phone\": \"13800000005\"}}]");
        Activity login = loginScreen();
        type(login, R.id.et_phone, "13800000005");
        type(login, R.id.et_verify_code, "123456");
        tap(login, R.id.tv_profile);
        tap(login, R.id.tv_login_btn);
        waitStarted(login, PwdNewSetActivity.class);
        Activity set = next(login);
        // pwd_init true marks the first-password case of this screen.
        assertTrue(set.getIntent().getBooleanExtra("pwd_init", false));

        // Empty password, then no confirm, then a mismatch, each shown before any request.
        tap(set, R.id.tv_confirm);
        waitMessage(set, "请输入密码");
        type(set, R.id.et_pwd, "abc12345");
        tap(set, R.id.tv_confirm);
        waitMessage(set, "请再次输入密码");
        type(set, R.id.et_pwd_confirm, "abc12346");
        tap(set, R.id.tv_confirm);
        waitMessage(set, "密码输入不一致");
        assertTrue(requests("mems/user/updatePassWord").isEmpty());

        // Back from the title goes on to the role's main screen, as a save does.
        Activity again = start(set.getIntent());
        assertTrue(shows(again, "设置密码"));
        tap(again, R.id.head_left);
        assertEquals(DoctorMainActivity.class.getName(), started(again).getComponent().getClassName());
        assertTrue(again.isFinishing());

        type(set, R.id.et_pwd_confirm, "abc12345");
        tap(set, R.id.tv_confirm);
        waitStarted(set, DoctorMainActivity.class);
        Backend.Request update = call("mems/user/updatePassWord");
        assertEquals("POST", update.method);
        assertQuery(update, "newPassWord", "abc12345");
        // The header carries the stubbed account's token, so the save runs as the just logged-in
        // user.
        assertEquals("Bearer tok-fresh", update.header("Authorization"));
        waitMessage(set, "设置成功");
        assertTrue(set.isFinishing());
        // After the save the stored user counts as having a password.
        assertTrue(UserUtils.getInstance().hasPassword());
    }

    @Test
    public void forgotPasswordBySms() {
        Activity login = loginScreen();
        click(root(login), "密码登录");
        click(root(login), "忘记密码");
        Activity forgot = next(login);
        assertClass(ForgotPwdActivity.class, forgot);

        tap(forgot, R.id.tv_confirm);
        waitMessage(forgot, "请输入手机号");
        // Six digits are too few for a phone number, so no code is sent.
        type(forgot, R.id.et_phone, "138000");
        tap(forgot, R.id.tv_verify_get);
        waitMessage(forgot, "请输入正确的手机号");
        type(forgot, R.id.et_phone, DOCTOR);
        tap(forgot, R.id.tv_confirm);
        waitMessage(forgot, "请输入验证码");
        tap(forgot, R.id.tv_verify_get);
        assertQuery(call("oauth/user/getCode"), "phone", DOCTOR);
        waitMessage(forgot, "验证码已发送");
        // The code button stays disabled during the countdown.
        waitFor("countdown", () -> !forgot.findViewById(R.id.tv_verify_get).isEnabled());

        // The code is checked only with the new password.
        type(forgot, R.id.et_verify_code, "000000");
        tap(forgot, R.id.tv_confirm);
        Activity reset = next(forgot);
        assertClass(PwdNewResetActivity.class, reset);
        assertFalse(reset.findViewById(R.id.et_old_pwd).isShown());
        tap(reset, R.id.tv_confirm);
        waitMessage(reset, "请输入新密码");
        newPassword(reset, "abcdefgh", "");
        // Letters alone fail the 6 to 16 letters-and-digits rule.
        waitMessage(reset, "请输入6-16位字母和数字密码");
        newPassword(reset, "abc12345", "");
        waitMessage(reset, "请再次输入密码");
        newPassword(reset, "abc12345", "abc12346");
        waitMessage(reset, "密码输入不一致");
        assertTrue(requests("mems/user/updatePassWordByPhone").isEmpty());
        newPassword(reset, "abc12345", "abc12345");
        // The wrong code is refused here, and the screen stays.
        waitMessage(reset, "验证码错误");
        nothingStarted(reset);

        // The reset screen is ended so the forgot screen can send the right code into a fresh one.
        reset.finish();
        type(forgot, R.id.et_verify_code, "123456");
        tap(forgot, R.id.tv_confirm);
        reset = next(forgot);
        // Cleared so that the change found afterwards is this one.
        backend.clearRequests();
        newPassword(reset, "abc12345", "abc12345");
        waitStarted(reset, LoginActivity.class);
        Backend.Request change = call("mems/user/updatePassWordByPhone");
        assertEquals("POST", change.method);
        assertQuery(change, "phone", DOCTOR, "code", "123456", "passWord", "abc12345");
        waitMessage(reset, "密码修改成功");
    }

    /** The expert's profile tab, then its password row. */
    private Activity passwordChangeScreen() throws Exception {
        // Launched as the expert with the stored login; the password row sits on the 个人中心 tab.
        Activity main = next(launchAs(EXPERT));
        assertClass(ExpertMainActivity.class, main);
        click(root(main), "个人中心");
        tap(main, R.id.stv_me_pwd);
        Activity change = next(main);
        assertClass(PwdChangeActivity.class, change);
        return change;
    }

    // A change by the old password
    @Test
    public void changePasswordByOldPassword() throws Exception {
        Activity change = passwordChangeScreen();
        click(root(change), "通过原密码修改");
        Activity reset = next(change);
        assertClass(PwdNewResetActivity.class, reset);
        assertTrue(reset.findViewById(R.id.et_old_pwd).isShown());

        tap(reset, R.id.tv_confirm);
        waitMessage(reset, "请输入原密码");
        // Two characters fail the same length rule as new passwords.
        type(reset, R.id.et_old_pwd, "12");
        tap(reset, R.id.tv_confirm);
        waitMessage(reset, "请输入6-16位字母和数字密码");
        type(reset, R.id.et_old_pwd, "wrong123");
        newPassword(reset, "new12345", "new12345");
        // A valid but wrong old password is refused with 原密码错误, and nothing starts.
        waitMessage(reset, "原密码错误");
        nothingStarted(reset);

        backend.clearRequests();
        type(reset, R.id.et_old_pwd, "expert12");
        tap(reset, R.id.tv_confirm);
        waitStarted(reset, LoginActivity.class);
        Backend.Request request = call("mems/user/valid/updatePassWord");
        assertEquals("POST", request.method);
        assertQuery(request, "oldPassWord", "expert12", "newPassWord", "new12345");
        // The change is sent with the expert's token.
        assertTrue(request.header("Authorization").endsWith("tok-expert"));
        // Signed out: the login screen asks for the new password.
        assertFalse(UserUtils.getInstance().isLogin());
    }

    // A change by an SMS code
    @Test
    public void changePasswordBySmsCode() throws Exception {
        Activity change = passwordChangeScreen();
        click(root(change), "通过验证码修改");
        Activity byCode = next(change);
        assertClass(PwdChangeByCodeActivity.class, byCode);
        assertTrue(shows(byCode, EXPERT));

        tap(byCode, R.id.tv_next);
        waitMessage(byCode, "请输入验证码");
        tap(byCode, R.id.tv_verify_get);
        assertQuery(call("oauth/user/getCode"), "phone", EXPERT);
        waitMessage(byCode, "验证码已发送");
        waitFor("countdown", () -> !byCode.findViewById(R.id.tv_verify_get).isEnabled());
        type(byCode, R.id.et_verify_code, "000000");
        tap(byCode, R.id.tv_next);
        waitMessage(byCode, "验证码错误");
        nothingStarted(byCode);

        type(byCode, R.id.et_verify_code, "123456");
        tap(byCode, R.id.tv_next);
        waitStarted(byCode, PwdNewResetActivity.class);
        // The second validCode request is the right code; the first carried 000000.
        assertQuery(requests("mems/user/validCode").get(1), "phone", EXPERT, "code", "123456");
        Activity reset = next(byCode);
        assertFalse(reset.findViewById(R.id.et_old_pwd).isShown());
        newPassword(reset, "new12345", "new12345");
        waitStarted(reset, LoginActivity.class);
        Backend.Request request = call("mems/user/updatePassWord");
        // The change sends no code parameter; the code was already checked on the previous screen.
        assertQuery(request, "newPassWord", "new12345", "code", null);
        assertTrue(request.header("Authorization").endsWith("tok-expert"));
        waitMessage(reset, "密码修改成功");
    }
}
