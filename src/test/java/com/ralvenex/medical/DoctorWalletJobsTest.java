/*
 * Covers the doctor's wallet: the balance and its record tabs, a withdrawal to the bound Alipay
 * account, and unbinding then binding an account. The wallet helper reaches the wallet through the
 * 我的 tab of the home screen. From there the tests move between screens by tapping views and check
 * toasts, field contents and the query parameters of the wallet and Alipay requests. The doctor's
 * stored user info is rewritten mid-test to bring the screens into the no-account and zero-balance
 * states.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.ralvenex.medical.mvp.ui.activity.doctor.BindAlipayActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.UnBindAlipayActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.WithDrawActivity2;
import com.ralvenex.medical.mvp.ui.activity.doctor.WithDrawSuccessActivity;

import org.junit.Test;

import backend.Backend;

/** The doctor's wallet. */
public class DoctorWalletJobsTest extends DoctorJobsCase {

    /** The wallet, from the 我的 tab. */
    private Activity wallet() throws Exception {
        Activity main = doctorHome();
        ((View) texts(root(main), "我的").get(0).getParent().getParent()).performClick();
        // The tab's clickable view sits two levels above its label, so the click goes to that
        // ancestor; idle lets the tab switch before the wallet button is looked up.
        idle();
        return open(main, R.id.stv_my_wallet);
    }

    @Test
    public void balanceRecordsWithdrawAndUnbind() throws Exception {
        JsonArray records = sample("mems/user/balanceInfo").getAsJsonArray();
        // Each money type gets one sample record, so the withdrawal tab (1) and the income tab (2)
        // show different amounts.
        backend.put("mems/user/balanceInfo?moneyType=1", "[" + records.get(0) + "]");
        backend.put("mems/user/balanceInfo?moneyType=2", "[" + records.get(1) + "]");
        Activity wallet = wallet();
        waitFor("balance", () -> shows(wallet, "1280.5"));

        // Withdrawal and income records.
        Activity details = open(wallet, R.id.head_right_text);
        waitFor("withdrawals", () -> shows(details, "- ¥200.00  审核通过"));
        assertEquals("1", last("mems/user/balanceInfo").query.get("moneyType"));
        click(root(details), "收入");
        waitFor("income", () -> shows(details, "+ ¥80.00"));
        assertEquals("2", last("mems/user/balanceInfo").query.get("moneyType"));

        // Withdraw to the bound Alipay account.

        Activity type = open(wallet, R.id.tv_pull);
        waitFor("account", () -> shows(type, "doctor@example.com"));
        Activity withdraw = open(type, R.id.stv_alipay);
        assertTrue(withdraw instanceof WithDrawActivity2);
        // Choosing Alipay replaces the account-type screen, which finishes.
        assertTrue(type.isFinishing());
        waitFor("withdrawable", () -> shows(withdraw, "可提现余额"));
        assertTrue(shows(withdraw, "可提现余额¥1280.50"));
        tap(withdraw, R.id.tv_confirm);
        assertEquals("请输入提现金额", toast());
        EditText money = withdraw.findViewById(R.id.et_money);
        // An amount above the balance is capped: typing 2000 against a balance of 1280.5 leaves
        // 1280.5 in the field.
        money.setText("2000");
        assertEquals("1280.5", money.getText().toString());
        money.setText("");
        // Withdraw-all fills in the whole balance.
        tap(withdraw, R.id.tv_withdraw_all);
        assertEquals("1280.5", money.getText().toString());
        money.setText("100");
        tap(withdraw, R.id.tv_confirm);
        Backend.Request cash = last("alipay/destoonFinanceCash");
        // The amount goes out exactly as typed, with no decimals added.
        assertEquals("100", cash.query.get("amount"));
        assertEquals("doctor@example.com", cash.query.get("account"));
        Activity success = next(withdraw);
        assertTrue(success instanceof WithDrawSuccessActivity);
        // The success screen replaces the withdraw screen.
        assertTrue(withdraw.isFinishing());
        click(root(success), "完成");
        assertTrue(success.isFinishing());
    }

    @Test
    public void unbindThenBindAlipay() throws Exception {
        Activity wallet = wallet();
        Activity type = open(wallet, R.id.tv_pull);
        waitFor("account", () -> shows(type, "doctor@example.com"));
        Activity withdraw = open(type, R.id.stv_alipay);
        click(root(withdraw), "解绑");
        click(dialogView(), "确定");
        // Confirming the unbind dialog opens the unbind screen and requests a code for the
        // doctor's phone.
        Activity unbind = next(withdraw);
        assertTrue(unbind instanceof UnBindAlipayActivity);
        assertEquals("13800000001", last("oauth/user/getCode").query.get("phone"));
        tap(unbind, R.id.tv_confirm_unbind);
        assertEquals("请输入验证码", toast());
        ((EditText) unbind.findViewById(R.id.et_verify_code)).setText("123456");
        tap(unbind, R.id.tv_confirm_unbind);
        Backend.Request unbound = last("mems/user/saveAlipayAccount");
        // type 2 marks an unbind; the bind below sends type 1 to the same path.
        assertEquals("2", unbound.query.get("type"));
        assertEquals("doctor@example.com", unbound.query.get("alipayAccount"));
        assertEquals("123456", unbound.query.get("code"));
        waitFor("unbound", unbind::isFinishing);
        assertEquals("解绑成功", toast());
        // Unbinding also closes the withdraw screen behind it.
        assertTrue(withdraw.isFinishing());

        // No account now, nothing to withdraw: binding first.
        userInfo(DOCTOR, "alipayAccount", "\"\"", "remainingSum", "0");
        Activity again = open(wallet, R.id.tv_pull);
        // A click listener on the Alipay row is the sign that the screen has loaded the no-account
        // state.
        waitFor("no account", () -> again.findViewById(R.id.stv_alipay).hasOnClickListeners());
        Activity bind = openForResult(again, R.id.stv_alipay);
        assertTrue(bind instanceof BindAlipayActivity);
        assertTrue(shows(bind, "李明"));
        click(root(bind), "绑定");
        assertEquals("请输入支付宝账号", toast());
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("li.ming@example.com");
        click(root(bind), "绑定");
        assertTrue(shows(dialogView(), "li.ming@example.com"));
        // Requests are cleared, so the check below reads the bind sent on confirming and not the
        // earlier unbind.
        backend.clearRequests();
        click(dialogView(), "确定");
        Backend.Request bound = last("mems/user/saveAlipayAccount");
        assertEquals("1", bound.query.get("type"));
        assertEquals("li.ming@example.com", bound.query.get("alipayAccount"));
        // The stored account is updated before the bind screen closes, so the reload after it
        // shows the new account.
        userInfo(DOCTOR, "alipayAccount", "\"li.ming@example.com\"", "remainingSum", "0");
        closed(bind);
        assertEquals("绑定成功", toast());
        waitFor("bound account", () -> shows(again, "li.ming@example.com"));
        Activity empty = open(again, R.id.stv_alipay);
        waitFor("balance", () -> shows(empty, "可提现余额¥0.00"));
        tap(empty, R.id.tv_confirm);
        // A zero balance is refused with a toast.
        assertEquals("可提现余额不足", toast());
    }
}
