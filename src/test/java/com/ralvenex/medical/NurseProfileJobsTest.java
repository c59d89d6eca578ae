/*
 * Drives the nurse's wallet, Alipay binding, withdrawal and profile screens under Robolectric
 * against the test backend. Tests set balance records with backend.put and change the stored user
 * info with userInfo before a screen loads or reloads it, then tap through and check texts,
 * toasts, started activities and the requests sent. wallet and openWithdraw reach the wallet and
 * the withdraw screen; openWithdraw needs an Alipay account already bound.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.WithDrawSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AboutUsActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Backend;

@Config(qualifiers = "w360dp-h1600dp")
public class NurseProfileJobsTest extends NurseJobsCase {

    /** The wallet, the withdraw and income records, binding Alipay and withdrawing to it. */
    @Test
    public void earningsAndWithdrawal() throws Exception {
        // Records are answered per moneyType query: 1 holds the withdrawals, 2 the income.
        backend.put("mems/user/balanceInfo?moneyType=1",
                "[{\"createTime\": \"2024-04-30 10:00:00\", \"moneyNum\": 200.0, \"moneyType\": 1, \"payStatus\": 1}]");
        backend.put("mems/user/balanceInfo?moneyType=2",
                "[{\"createTime\": \"2024-04-28 16:00:00\", \"moneyNum\": 80.0, \"moneyType\": 2, \"payStatus\": 2}]");
        Activity wallet = wallet();
        // The texts keep their trailing spaces and ¥ prefix as the wallet lays them out; 560.0 is
        // the balance used for the withdrawals below.
        assertShows(wallet, "15  ", "1360.0  ", "¥  560.0");

        tap(wallet, "收支明细");
        Activity records = next(wallet);
        // A withdrawal of 200.0 with payStatus 1 shows as - ¥200.00 and 审核通过; the income of 80.0
        // with payStatus 2 shows as + ¥80.00 and 审核失败.
        waitFor("withdrawals", () -> shows(records, "余额提现") && shows(records, "- ¥200.00  审核通过"));
        assertShows(records, "2024-04-30 10:00:00");
        assertEquals("1", last("mems/user/balanceInfo").query.get("moneyType"));
        // The records open on the withdrawals, so no income entry shows yet.
        assertFalse(shows(records, "费用结算"));
        tap(records, "收入");
        waitFor("income", () -> shows(records, "费用结算") && shows(records, "+ ¥80.00  审核失败"));
        assertEquals("2", last("mems/user/balanceInfo").query.get("moneyType"));

        // No Alipay account yet: bind one, then withdraw to it.
        tap(wallet, "提现");
        Activity type = next(wallet);
        // Reads the user info request the type screen made when opening.
        last("mems/user/info");
        tap(type, "支付宝");
        Intent request = started(type);
        Activity bind = start(request);
        TextView name = bind.findViewById(R.id.et_real_name);
        assertEquals("王芳", name.getText().toString());
        // The real name comes from the profile and cannot be edited.
        assertFalse(name.isEnabled());
        tap(bind, "绑定");
        // An empty account is refused before any dialog or request.
        assertEquals("请输入支付宝账号", toast());
        ((TextView) bind.findViewById(R.id.et_alipay_account)).setText("nurse@example.com");
        tap(bind, "绑定");
        assertShows(dialogView(), "将绑定到支付宝账号nurse@example.com");
        // Stored now so that the user info reloaded after binding shows the account.
        userInfo(NURSE, "alipayAccount", "\"nurse@example.com\""); // the server keeps it
        click(dialogView(), "确定");
        waitFor("bound", bind::isFinishing);
        Backend.Request bound = last("mems/user/saveAlipayAccount");
        assertEquals("nurse@example.com", bound.query.get("alipayAccount"));
        assertEquals("1", bound.query.get("type"));
        // Binding sends type 1 and the account without a code parameter.
        assertFalse(bound.query.containsKey("code"));
        assertEquals("绑定成功", toast());
        returnResult(bind, type, request);
        // The returned result makes the type screen reload and show the bound account.
        waitFor("account", () -> shows(type, "nurse@example.com"));

        tap(type, "支付宝");
        // With an account bound, choosing 支付宝 closes the type screen and opens the withdrawal.
        assertTrue(type.isFinishing());
        Activity withdraw = next(type);
        waitFor("balance", () -> shows(withdraw, "可提现余额¥560.00"));
        assertShows(withdraw, "nurse@example.com");
        TextView money = withdraw.findViewById(R.id.et_money);
        money.setText("600");
        // An amount above the 560 balance is replaced by the balance, 600 becoming 560.0.
        assertEquals("560.0", money.getText().toString());
        money.setText("100");
        tap(withdraw, "确定");
        waitFor("withdrawn", withdraw::isFinishing);
        Backend.Request cash = last("alipay/destoonFinanceCash");
        // The amount is sent as typed, 100.
        assertEquals("100", cash.query.get("amount"));
        assertEquals("nurse@example.com", cash.query.get("account"));
        Activity done = next(withdraw);
        assertTrue(done instanceof WithDrawSuccessActivity);
        tap(done, "完成");
        assertTrue(done.isFinishing());
    }

    /** Wallet errors: no balance, no amount, a withdrawal the server refuses. */
    @Test
    public void withdrawChecks() throws Exception {
        // A remainingSum of 0 shows ¥0.00, and 确定 is then refused with 可提现余额不足.
        userInfo(NURSE, "alipayAccount", "\"nurse@example.com\"", "remainingSum", "0");
        Activity wallet = wallet();
        Activity withdraw = openWithdraw(wallet);
        waitFor("balance", () -> shows(withdraw, "可提现余额¥0.00"));
        tap(withdraw, "确定");
        assertEquals("可提现余额不足", toast());
        close(withdraw);

        // The sample balance returns while the account stays bound; null for the cash path makes
        // the withdrawal fail.
        userInfo(NURSE, "alipayAccount", "\"nurse@example.com\"");
        backend.put("alipay/destoonFinanceCash", null);
        Activity again = openWithdraw(wallet);
        waitFor("balance", () -> shows(again, "可提现余额¥560.00"));
        tap(again, "确定");
        assertEquals("请输入提现金额", toast());
        // An empty amount is refused before any request.
        assertTrue(requests("alipay/destoonFinanceCash").isEmpty());
        tap(again, "全部提现");
        assertEquals("560.0", ((TextView) again.findViewById(R.id.et_money)).getText().toString());
        tap(again, "确定");
        waitFor("refused", () -> shows(again, "无此接口数据"));
        assertFalse(again.isFinishing());
        // A refused withdrawal keeps the screen open and starts no success screen.
        nothingStarted(again);
    }

    /** The nurse's profile with her certification status; password, about, log out. */
    @Test
    public void profileAndSettings() throws Exception {
        NurseMainActivity home = home();
        tap(home, R.id.rl_nurse_person);
        Activity person = next(home);
        waitFor("status", () -> shows(person, "已认证"));
        assertShows(person, "王芳", "31", "13800000002", "110101199301020022");

        // Changed while the profile is open; it shows only after the profile reloads on resume.
        userInfo(NURSE, "auditStatus", "3");
        tap(person, "修改密码");
        Activity password = next(person);
        assertTrue(password instanceof PwdChangeActivity);
        close(password);
        resume(person);
        waitFor("under review", () -> shows(person, "审核中"));
        // Under review, the certification row cannot be tapped.
        assertFalse(person.findViewById(R.id.stv_person_authentication).isEnabled());

        tap(person, "关于我们");
        Activity about = next(person);
        assertTrue(about instanceof AboutUsActivity);
        assertShows(about, "版本号：V3.1");
        close(about);

        tap(person, "退出登录");
        assertShows(dialogView(), "确定退出登录吗？");
        click(dialogView(), "取消");
        // Cancelling keeps the stored user.
        assertNotNull(UserUtils.getInstance().getUserInfo());
        tap(person, "退出登录");
        click(dialogView(), "确定");
        assertNull(UserUtils.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(person).getComponent().getClassName());
        // Logging out ends both the profile and the home under it.
        assertTrue(person.isFinishing() && home.isFinishing());
    }

    private Activity wallet() throws Exception {
        NurseMainActivity home = home();
        tap(home, R.id.ll_nav_item_nurse_balance);
        Intent intent = started(home);
        // Cleared after the home's requests, so the log holds only the wallet's calls.
        backend.clearRequests();
        Activity wallet = start(intent);
        // The ¥ text appears once the wallet has loaded its data.
        waitFor("wallet", () -> shows(wallet, "¥  "));
        return wallet;
    }

    private Activity openWithdraw(Activity wallet) {
        tap(wallet, "提现");
        Activity type = next(wallet);
        // Waits for the account so that 支付宝 opens the withdrawal and not the binding.
        waitFor("account", () -> shows(type, "nurse@example.com"));
        tap(type, "支付宝");
        return next(type);
    }
}
