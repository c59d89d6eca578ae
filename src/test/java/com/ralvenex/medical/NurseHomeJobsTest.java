/*
 * Covers the nurse's home screen reached through NurseJobsCase's home(): the dashboard figures,
 * the date-range popup and calendar, the side drawer and the screens its entries open, the
 * certification check on order and schedule entries, the duty schedule, and scanning a patient's
 * appointment QR code. Tests steer the backend's answers with backend.put and read the sent
 * requests back with last() and requests(), clearing them before each step whose requests are
 * checked. assertOpens taps a view and checks the started screen and its tab extra; openScanner
 * and selected support the scan and calendar tests.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.home.QrCodeActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseBalanceActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderDetailsActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.PersonInfoActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleNurseActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import backend.Backend;

public class NurseHomeJobsTest extends NurseJobsCase {

    /** The dashboard's figures, order list, unread badge, wallet and calendar; the date popup; a calendar day. */
    @Test
    public void homeDashboard() throws Exception {
        // Each figure lands in its own label: noServiceNum 4 as 服务订单, notReceivedNum 6 as 待接单,
        // sendNum 5 as 采样订单 and todayNoServiceNum 7 as 今日订单.
        backend.put("home/getHomeMessage", "{\"noServiceNum\":4,\"sendNum\":5,\"notReceivedNum\":6,"
                + "\"todayNoServiceNum\":7,\"todayTotalNum\":8,\"nextWeekFlag\":false}");
        NurseMainActivity home = home();
        LocalDate today = LocalDate.now();
        assertShows(home, "王芳护士 - 护师", "4  服务订单", "6  待接单", "5  采样订单", "今日订单  7", "订单总数  17",
                "待服务清单  (2)", "赵强", "孙丽", today.getYear() + "年" + today.getMonthValue() + "月");
        // The unread badge shows the count answered for the nurse, and today's calendar cell
        // carries the duty mark 班.
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_unread_msg)).getText().toString());
        CalendarView calendar = home.findViewById(R.id.calendarView);
        assertEquals("班", calendar.getCurrentCalendar().getScheme());
        Backend.Request orders = last("serviceOrder/list");
        // The order list first asks for status 1 and dateType 2; the popup below switches dateType
        // to 3.
        assertEquals("1", orders.query.get("status"));
        assertEquals("2", orders.query.get("dateType"));
        assertEquals("N0001", last("inform/queryInformNum").query.get("userId"));
        // The work calendar is asked for the month as a plain number, April as 4.
        assertEquals(String.valueOf(today.getMonthValue()), last("workcalendar/list").query.get("month"));
        // last() is called here only for the wallet request; its result is not used.
        last("mems/nurseIncome");
        // The next-week tip: shown as the server asks, closed for good by its button.
        tap(home, "关闭");
        assertFalse(shows(home, "关闭"));

        // The date popup: 本周 asks for dateType 3.
        tap(home, "今天");
        // The popup is taken as the application shadow's latest one and laid out so its texts can
        // be found.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = laidOut(popup.getContentView());
        assertShows(content, "全部", "本周");
        // Cleared so last() returns the request sent for 本周.
        backend.clearRequests();
        click(content, "本周");
        assertEquals("3", last("serviceOrder/list").query.get("dateType"));
        assertFalse(popup.isShowing());
        assertShows(home, "本周");
        // Switching the range does not bring back the closed tip.
        assertFalse(shows(home, "关闭"));

        // A day of the next month: its month's work days, then that day's figures.
        backend.put("home/getHomeMessage", "{\"todayNoServiceNum\":9,\"todayTotalNum\":10}");
        backend.clearRequests();
        // Cell 41 of the month grid falls in the next month; the picked date is read back rather
        // than computed.
        tapDay(calendar, 41);
        LocalDate picked = selected(calendar);
        waitFor("day figures", () -> shows(home, "今日订单  9"));
        // The day is sent in LocalDate's yyyy-MM-dd form, and the calendar's month request and
        // heading move to that month.
        assertEquals(picked.toString(), last("home/getHomeMessage").query.get("appointDate"));
        assertEquals(String.valueOf(picked.getMonthValue()), last("workcalendar/list").query.get("month"));
        assertShows(home, picked.getYear() + "年" + picked.getMonthValue() + "月");
    }

    /** The greeting opens the drawer with the nurse and her wallet; each menu entry opens its screen. */
    @Test
    public void drawerAndMenuTargets() throws Exception {
        NurseMainActivity home = home();
        tap(home, "王芳护士");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        settle(home); // the frames of the drawer's slide
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The drawer shows the nurse, her hospital, rating and two wallet sums from the answered
        // data.
        assertShows(home.findViewById(R.id.ll_nav_view), "王芳", "城东社区医院", "4.8分", "¥  560.0", "¥  240.0");

        // The last argument is the entity extra: 0 for orders waiting to be taken, 1 for service
        // orders, 2 for sample orders; screens with no tab read back the default 0.
        assertOpens(home, R.id.mtv_wait_receive, NurseOrderListActivity.class, 0);
        assertOpens(home, R.id.mtv_server_order, NurseOrderListActivity.class, 1);
        assertOpens(home, R.id.atv_all_order, NurseOrderListActivity.class, 1);
        assertOpens(home, R.id.ll_nav_nurse_order, NurseOrderListActivity.class, 1);
        assertOpens(home, R.id.mtv_sample_order, NurseOrderListActivity.class, 2);
        assertOpens(home, R.id.ll_nurse_order_all, ScheduleNurseActivity.class, 0);
        assertOpens(home, R.id.tv_change_appoint, ScheduleNurseActivity.class, 0);
        assertOpens(home, R.id.ll_nav_item_nurse_arrange, ScheduleNurseActivity.class, 0);
        assertOpens(home, R.id.ll_nav_item_nurse_balance, NurseBalanceActivity.class, 0);
        assertOpens(home, R.id.fl_nurse_message, MessageActivity.class, 0);
        assertOpens(home, R.id.rl_nurse_person, PersonInfoActivity.class, 0);
        // The scanner is opened with scan_type false; since the default read is true, a missing
        // extra fails.
        assertFalse(assertOpens(home, R.id.iv_nurse_scan, QrCodeActivity.class, 0).getBooleanExtra("scan_type", true));
    }

    /**
     * Taps the view, takes the started intent and checks its class and its entity extra, read with
     * default 0, so a tab of 0 also passes when no extra is sent; the intent is returned for
     * further checks.
     */
    private Intent assertOpens(Activity home, int id, Class<?> screen, int tab) {
        tap(home, id);
        Intent intent = started(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(tab, intent.getIntExtra("entity", 0));
        return intent;
    }

    /** The nine listed views open only for a certified nurse, others at once; with no login, the login screen. */
    @Test
    public void loginCheckOnListedViews() throws Exception {
        NurseMainActivity home = home();
        // The user-info answer now carries auditStatus 3, which shows the under-review dialog for
        // every listed view.
        userInfo(NURSE, "auditStatus", "3");
        int[] listed = {R.id.atv_all_order, R.id.iv_nurse_scan, R.id.ll_nav_item_nurse_arrange,
                R.id.ll_nav_item_nurse_balance, R.id.ll_nav_nurse_order, R.id.ll_nurse_order_all,
                R.id.mtv_sample_order, R.id.mtv_server_order, R.id.mtv_wait_receive};
        for (int id : listed) {
            // Cleared per view: each tap must fetch the user info exactly once and start nothing.
            backend.clearRequests();
            tap(home, id);
            waitFor("under review", () -> dialogShows("认证审核中"));
            dialog().dismiss();
            assertEquals(1, requests("mems/user/info").size());
            nothingStarted(home);
        }
        backend.clearRequests();
        // The message entry is not checked: it opens the inbox with no user-info request.
        tap(home, R.id.fl_nurse_message);
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(requests("mems/user/info").isEmpty());

        // Status 2 opens the certification screen with auth_cation 2.
        userInfo(NURSE, "auditStatus", "2");
        tap(home, R.id.mtv_wait_receive);
        Intent intent = started(home);
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("auth_cation", 0));

        // Status 4 opens the failure screen; auditReason is given as a JSON string, quotes
        // included, and comes back unquoted as the entity's remark.
        userInfo(NURSE, "auditStatus", "4", "auditReason", "\"证件不清晰\"");
        tap(home, R.id.mtv_server_order);
        intent = started(home);
        assertEquals(AuthFailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("证件不清晰", ((VerifyEntity) intent.getSerializableExtra("entity")).remark);

        // With no stored user, a listed view opens the login screen instead.
        UserUtils.getInstance().clearUser();
        tap(home, R.id.mtv_sample_order);
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** The nurse's schedule from the drawer: the month's duty days, a day's orders, on and off duty. */
    @Test
    public void nurseSchedule() throws Exception {
        NurseMainActivity home = home();
        tap(home, R.id.ll_nav_item_nurse_arrange);
        Intent intent = started(home);
        // Cleared before the schedule starts, so the requests read below are the schedule screen's
        // own.
        backend.clearRequests();
        Activity schedule = start(intent);
        View root = root(schedule);
        LocalDate today = LocalDate.now();
        waitFor("day's orders", () -> shows(schedule, "赵强") && shows(schedule, "孙丽"));
        // Opening asks for this month's duty days and today's orders, and tv_day shows today's day
        // of the month.
        assertEquals(String.valueOf(today.getMonthValue()), last("workcalendar/list").query.get("month"));
        assertEquals(today.toString(), last("workcalendar/workDateInfo").query.get("workDate"));
        assertEquals(String.valueOf(today.getDayOfMonth()), ((TextView) schedule.findViewById(R.id.tv_day)).getText());
        // Today is a duty day: it can be taken off duty.
        tap(schedule, "取消排班");
        // Today is a duty day, so the button takes it off duty with today's date and toasts
        // success.
        assertEquals(today.toString(), last("workcalendar/unSchedule").query.get("workDate"));
        waitFor("taken off", () -> "取消排班成功".equals(toast()));

        // A day of the next month, not on duty, can be put on duty.
        backend.clearRequests();
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        // Cell 41 lies in the next month; the date read back is sent both for its orders and for
        // putting it on duty.
        tapDay(calendar, 41);
        String date = selected(calendar).toString();
        assertEquals(date, last("workcalendar/workDateInfo").query.get("workDate"));
        tap(schedule, "排班");
        assertEquals(date, last("workcalendar/schedule").query.get("workDate"));
        waitFor("put on", () -> "排班成功".equals(toast()));

        // Past days can't be changed: the month before this one.
        swipeMonth(calendar, -1);
        swipeMonth(calendar, -1);
        // Two swipes back from the next month land on the month before this one, so the selected
        // day is before today; the only text containing 排班 is then the title 我的排班, so neither duty
        // button shows.
        assertTrue(selected(calendar).isBefore(today));
        assertTrue(texts(root, "排班").stream().allMatch(t -> t.getText().toString().equals("我的排班")));
    }

    /** The patient's appointment QR from home opens that order, with the person to confirm. */
    @Test
    public void scanAppointmentOpensOrder() throws Exception {
        NurseMainActivity home = home();
        openScanner(home);
        backend.clearRequests();
        // The QR is JSON with appointmentId and userId; the appointment is checked through a form
        // field and the person looked up by query.
        scan(home, "{\"appointmentId\":\"A2001\",\"userId\":\"P0001\"}");
        Activity order = next(home);
        assertEquals("A2001", last("serviceOrder/checkService").form.get("appointmentId"));
        assertEquals("A2001", last("serviceOrder/scanPersonInfo").query.get("appointmentId"));
        assertTrue(order instanceof NurseOrderDetailsActivity);
        assertShows(order, "赵强");
        // Opening the order also asks for its details and shows a dialog with the person's name
        // and phone to confirm.
        waitFor("person to confirm", () -> dialogShows("赵强"));
        assertEquals("A2001", last("serviceOrder/info").query.get("appointmentId"));
        assertShows(dialogView(), "13900000001");
    }

    /** Scan errors: an unreadable code, an appointment the server doesn't know, a lookup the server fails. */
    @Test
    public void scanAppointmentErrors() throws Exception {
        NurseMainActivity home = home();
        // With checkService answering false, a well-formed code fails as an unknown order, while
        // text that isn't such JSON is refused with the format message.
        backend.put("serviceOrder/checkService", "false");
        for (String[] c : new String[][]{{"not a code", "二维码格式有误"}, {"{\"appointmentId\":\"A9\"}", "未查询到相关订单"}}) {
            openScanner(home);
            scan(home, c[0]);
            waitFor(c[1], () -> c[1].equals(toast()));
            nothingStarted(home);
        }
        backend.put("serviceOrder/checkService", "true");
        // With checkService true but scanPersonInfo's answer set to null, the lookup fails and its
        // error is shown on the home screen.
        backend.put("serviceOrder/scanPersonInfo", null);
        openScanner(home);
        scan(home, "{\"appointmentId\":\"A2001\"}");
        waitFor("error", () -> shows(home, "无此接口数据"));
        nothingStarted(home);
    }

    private void openScanner(Activity home) throws InterruptedException {
        Thread.sleep(450); // a second tap on the same view within 400 ms is dropped
        tap(home, R.id.iv_nurse_scan);
        // peekNextStartedActivity leaves the scanner's intent queued.
        waitFor("scanner", () -> shadowOf(home).peekNextStartedActivity() != null);
    }

    private static LocalDate selected(CalendarView calendar) {
        // LocalDate.of takes months 1 to 12, and the calendar's month is passed as it is.
        com.haibin.calendarview.Calendar day = calendar.getSelectedCalendar();
        return LocalDate.of(day.getYear(), day.getMonth(), day.getDay());
    }
}
