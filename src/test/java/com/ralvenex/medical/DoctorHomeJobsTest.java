/*
 * Drives the doctor's home dashboard and schedule screens against a stubbed backend, one scenario
 * per test. Tests set canned answers with backend.put, keyed by path and sometimes by a query,
 * before the screen that asks for them loads. Most tests then open the home through doctorHome and
 * act on views by id or by shown text. Afterwards they check requests with last and answered, and
 * clearRequests comes right before an action whose own requests must be told apart from earlier
 * ones. Calendar steps go through tapDay and swipeMonth; a screen started by a tap is read with
 * started and brought up with open or start.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.InterveneWaitReminderActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.MyConfirmedPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.ReportFullActivity;
import com.ralvenex.medical.mvp.ui.activity.home.DtdServiceActivity;
import com.ralvenex.medical.mvp.ui.activity.home.OutpatientActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.Schedule2EditActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleDoctorActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;

/** The doctor's home dashboard and schedule. */
public class DoctorHomeJobsTest extends DoctorJobsCase {

    /**
     * Both dates are fixed when the test object is built. The other day is derived from today so
     * that it always falls in the same month and never on today: a today of the 20th gives the
     * 3rd, and a today of the 10th gives the 25th, which every month has.
     */
    private final LocalDate today = LocalDate.now();
    /** Another day of this month. */
    private final LocalDate other = today.withDayOfMonth(today.getDayOfMonth() > 14 ? 3 : 25);

    /**
     * Replaces the answer to the month plan request; each entry's workDate gives that day the plan
     * scheme that the calendar checks read later.
     */
    private void plan(String json) {
        backend.put("workcalendar/list", json);
    }

    /**
     * The home message figures each land on their own label, so the stub gives each a different
     * number (5 to 9) and a label wired to the wrong field fails its check.
     */
    @Test
    public void homeShowsFiguresPlanMarksDayBookingsAndBadge() throws Exception {
        // nextWeekFlag true means next week is already planned, which keeps the next-week tip
        // hidden at the check further down.
        backend.put("home/getHomeMessage", "{noReadNum:1,todayNum:6,noGoNum:7,notRemindNum:8,noConfirmNum:5,patientNum:9,"
                + "nextWeekFlag:true}");
        backend.put("home/doctorDaily", "{outpatient:11,notDone:12,total:13}");
        // The date-keyed entry answers only the request for the other day, while the plain entry
        // above serves today's, so the totals 13 and 23 tell the two loads apart.
        backend.put("home/doctorDaily?date=" + other, "{outpatient:21,notDone:22,total:23}");
        plan("[{id:'s1',siteType:1,time1:1,time2:0,workDate:'" + other + "'}]");
        // The IM user is cleared first so that the wait further down can only pass once the home
        // has connected again with the stored token.
        RongIMClient.getInstance().setCurrentUserId(null);
        Activity home = doctorHome();

        // The day counts can come after the home figures, so the wait is on the total before any
        // label is read.
        waitFor("day counts", () -> text(home, R.id.mtv_today_all).contains("13"));
        assertEquals("5  待处理患者", text(home, R.id.myv_patient));
        assertEquals("6  待预约", text(home, R.id.myv_order));
        assertEquals("7  服务", text(home, R.id.myv_service));
        assertEquals("8  报告", text(home, R.id.myv_report));
        assertEquals("患者总数  9", text(home, R.id.tv_patient_num));
        assertEquals("今日门诊  11", text(home, R.id.mtv_today_outdoor));
        assertEquals("今日待办  12", text(home, R.id.mtv_today_undo));
        assertEquals(View.GONE, home.findViewById(R.id.container_next_week_work).getVisibility());
        assertTrue(text(home, R.id.tv_doctor_name).contains("李明医生 - 主治医师"));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(home, R.id.tv_year_month));
        // On first load, both the month plan and the day counts are asked for with today's month
        // and date.
        assertEquals(String.valueOf(today.getMonthValue()), last("workcalendar/list").query.get("month"));
        assertEquals(today.toString(), last("home/doctorDaily").query.get("date"));
        waitFor("unread badge", () -> "1".equals(text(home, R.id.tv_unread_msg)));
        assertEquals("D0001", last("inform/queryInformNum").query.get("userId"));
        // IM connected with the stored token; push id and version check sent.
        waitFor("IM connect", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
                last("mems/saveJPushId").query.get("pushId"));
        assertEquals("2", last("app/getLatestVersion").query.get("type"));
        // With the default version answer no update dialog opens; the next test sets up an answer
        // that does open one.
        assertTrue(dialog() == null || !dialog().isShowing());

        // The planned day carries its mark; picking it loads that day's bookings.
        CalendarView calendar = home.findViewById(R.id.calendarView);
        // tapDay counts grid cells from the Sunday on or before the 1st of today's month. For
        // example, if the 1st is a Wednesday the grid starts three days earlier, so the 25th is
        // cell 24 + 3 = 27.
        tapDay(calendar, today, other);
        // Only the planned day carries the scheme text, so today, picked next, has none.
        assertEquals("班", calendar.getSelectedCalendar().getScheme());
        waitFor("that day's counts", () -> text(home, R.id.mtv_today_all).contains("23"));
        assertEquals("今日门诊  21", text(home, R.id.mtv_today_outdoor));
        tapDay(calendar, today, today);
        assertFalse(calendar.getSelectedCalendar().hasScheme());

        // Next month: its plan is asked for.
        backend.clearRequests();
        // Requests were cleared just before this swipe, so last below sees only what the swipe
        // asked for. The year is checked too because plusMonths turns December into January of the
        // next year.
        swipeMonth(calendar, 1);
        LocalDate next = today.plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", text(home, R.id.tv_year_month));
        assertEquals(String.valueOf(next.getMonthValue()), last("workcalendar/list").query.get("month"));
        assertEquals(String.valueOf(next.getYear()), last("workcalendar/list").query.get("year"));
    }

    /**
     * All four cases are set up before the home first loads, because each one is handled during
     * that load.
     */
    @Test
    public void homeErrorsBadgeLimitsNextWeekTipTokenRefreshAndUpdate() throws Exception {
        // A null answer makes the backend refuse the path. The home then shows the refusal text,
        // and the figure labels keep no numbers.
        backend.put("home/getHomeMessage", null);
        // 150 is over the badge's limit, so the badge shows 99+.
        backend.put("inform/queryInformNum", "150");
        // A newer version with isMust 0 makes the home open an update dialog that shows the
        // description text.
        backend.put("app/getLatestVersion", "{versionId:32,versionNum:'3.2',downloadUrl:'${base}/files/medical-3.2.apk',"
                + "packSize:'1KB',versionDescription:'新版本说明',isMust:0}");
        Activity login = launchAs(DOCTOR);
        // A stored login without an IM token: the app asks for a new one and connects with it.
        UserUtils.getInstance().getUserInfo().rongToken = "";
        // The user is changed and saved before next(login) starts the home, so the home's first
        // load finds no IM token and must ask oauth/refreshToken for one.
        UserUtils.getInstance().saveUser(UserUtils.getInstance().getUserInfo());
        RongIMClient.getInstance().setCurrentUserId(null);
        Activity home = next(login);

        waitShows(home, "无此接口数据: home/getHomeMessage");
        assertFalse(text(home, R.id.myv_patient).matches(".*\\d.*"));
        waitFor("99+", () -> "99+".equals(text(home, R.id.tv_unread_msg)));
        last("oauth/refreshToken");
        waitFor("IM connect with the new token", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        waitFor("update dialog", () -> dialog() != null && dialog().isShowing());
        assertTrue(shows(dialogView(), "新版本说明"));
        dialog().dismiss();

        // No plan for next week: the tip shows; closing it opens the schedule.
        backend.put("home/getHomeMessage", "{noConfirmNum:5,nextWeekFlag:false}");
        backend.put("inform/queryInformNum", "0");
        backend.clearRequests();
        // The tip and badge only change after this swipe, so the test relies on it reloading the
        // home message and the unread count with the answers set above.
        swipeMonth(home.findViewById(R.id.calendarView), 1);
        waitFor("next week tip", () -> home.findViewById(R.id.container_next_week_work).getVisibility() == View.VISIBLE);
        // An unread count of 0 hides the badge instead of showing 0.
        waitFor("badge hidden", () -> home.findViewById(R.id.tv_unread_msg).getVisibility() == View.GONE);
        // Closing the tip both hides it and starts the schedule screen.
        click(root(home), "关闭");
        assertEquals(View.GONE, home.findViewById(R.id.container_next_week_work).getVisibility());
        assertEquals(ScheduleDoctorActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /**
     * Every button in the map first makes the user-info request for the certification check and
     * then starts its screen; the message entry makes no such request.
     */
    @Test
    public void homeButtonsOpenEachScreenAfterTheCertificationCheck() throws Exception {
        Activity home = doctorHome();
        // Insertion order keeps the taps in a fixed sequence. Several buttons share a target
        // screen, so each button is checked on its own.
        Map<Integer, Class<?>> targets = new LinkedHashMap<>();
        targets.put(R.id.tv_my_schedule, ScheduleDoctorActivity.class);
        targets.put(R.id.tv_change_appoint, ScheduleDoctorActivity.class);
        targets.put(R.id.ll_doctor_health_assess, ScheduleDoctorActivity.class);
        targets.put(R.id.ll_doctor_clinical, ScheduleDoctorActivity.class);
        targets.put(R.id.tv_health_lung, DtdServiceActivity.class);
        targets.put(R.id.myv_service, DtdServiceActivity.class);
        targets.put(R.id.tv_health_order, OutpatientActivity.class);
        targets.put(R.id.myv_order, OutpatientActivity.class);
        targets.put(R.id.tv_my_patients, DoctorPatientsActivity.class);
        targets.put(R.id.tv_health_intervene, InterveneWaitReminderActivity.class);
        targets.put(R.id.myv_report, InterveneWaitReminderActivity.class);
        targets.put(R.id.myv_patient, MyConfirmedPatientsActivity.class);
        for (Map.Entry<Integer, Class<?>> target : targets.entrySet()) {
            // Requests are cleared for each tap so that answered proves this tap made its own
            // user-info request and not an earlier one.
            backend.clearRequests();
            tap(home, target.getKey());
            Intent intent = started(home);
            assertEquals(target.getValue().getName(), intent.getComponent().getClassName());
            assertTrue("certification checked", answered("mems/user/info"));
            // Both booking buttons open the same screen but with different entity values: the text
            // button passes 1 and the figure passes 2.
            if (target.getKey() == R.id.tv_health_order || target.getKey() == R.id.myv_order) {
                assertEquals(target.getKey() == R.id.tv_health_order ? "1" : "2", intent.getStringExtra("entity"));
            }
        }
        // Messages need no check.
        backend.clearRequests();
        tap(home, R.id.container_message);
        assertEquals(MessageActivity.class.getName(), started(home).getComponent().getClassName());
        assertFalse(answered("mems/user/info"));
    }

    @Test
    public void wholeListsKeepAFullPageWhenScrolledToTheEnd() throws Exception {
        // These lists send no page: the end of a full page (10 rows) must not fetch the same rows again.
        for (String path : new String[]{"cmms/appointment/queryDoorAppointmentByDoctorId", "cmms/appointment/queryAppointmentByDoctorId",
                "patient/list", "patient/notReceivedList", "health/reportinfo/reportInfoDetail"}) {
            // Each list gets its full page before the home opens, because these screens load as
            // soon as they start.
            fullPage(path);
        }
        Activity home = doctorHome();
        // Each screen is opened from its home button and scrolled to its last row, and the count
        // must stay at the 10 rows first loaded.
        assertEquals(10, rowsAfterScrollingToEnd(open(home, R.id.tv_health_lung), R.id.rcv_common));
        assertEquals(10, rowsAfterScrollingToEnd(open(home, R.id.tv_health_order), R.id.rcv_outpatient));
        assertEquals(10, rowsAfterScrollingToEnd(open(home, R.id.tv_my_patients), R.id.rcv_my_patients));
        assertEquals(10, rowsAfterScrollingToEnd(open(home, R.id.myv_patient), R.id.rcv_confirmed));
        // The full report screen has no home button here, so it is started directly with the
        // report id it reads from exam_entity.
        Intent full = new Intent(RuntimeEnvironment.getApplication(), ReportFullActivity.class).putExtra("exam_entity", "r1");
        assertEquals(10, rowsAfterScrollingToEnd(start(full), R.id.rcv_doc_project));
    }

    @Test
    public void homeButtonsStopWhenCertificationIsUnderReviewOrMissing() throws Exception {
        Activity home = doctorHome();
        // userInfo changes the answer to the user-info request after the home is open. Because
        // buttons ask for it on every tap, status 3 (under review) shows a dialog on the next tap
        // and starts nothing.
        userInfo(DOCTOR, "auditStatus", "3");
        click(root(home), "我的患者");
        waitFor("review dialog", () -> dialog() != null && dialog().isShowing());
        assertTrue(shows(dialogView(), "认证审核中，暂时无法使用该功能"));
        click(dialogView(), "知道了");
        nothingStarted(home);

        // Status 2 makes the button start the authentication screen instead of its own, with
        // auth_cation set to 1.
        userInfo(DOCTOR, "auditStatus", "2");
        tap(home, R.id.tv_health_intervene);
        Intent intent = started(home);
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("auth_cation", 0));
    }

    @Test
    public void scheduleShowsMonthAndDayBookingsAndAddsADay() throws Exception {
        // time1 holds the outpatient half-days and time2 the diagnosis ones: 1 is morning, 2
        // afternoon and 3 both, as the editor checks in these tests show.
        plan("[{id:'s1',siteType:2,time1:3,time2:0,workDate:'" + today + "'}]");
        Activity home = doctorHome();
        click(root(home), "我的排班");
        Activity schedule = open(home, ScheduleDoctorActivity.class);

        // The address comes with the day's booking info, so this wait makes sure that load has
        // finished before its request is checked.
        waitShows(schedule, "北京市朝阳区建国路8号");
        assertEquals(today.toString(), last("workcalendar/workDateInfo").query.get("workDate"));
        assertEquals(String.valueOf(today.getMonthValue()), last("workcalendar/list").query.get("month"));
        assertTrue(shows(schedule, "赵强") && shows(schedule, "孙丽"));
        assertEquals(String.valueOf(today.getDayOfMonth()), text(schedule, R.id.tv_day));
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        assertEquals("班", calendar.getSelectedCalendar().getScheme());
        // Call the person of a booking.
        click(row(schedule, R.id.rcv_schedule, 0), "电话");
        // The call button starts a dial intent that carries the booking's phone number as a tel
        // URI.
        assertEquals("tel:13900000001", started(schedule).getData().toString());

        // Next month's first day has no plan: "+" opens the editor for it.
        backend.clearRequests();
        // After the swipe the first day of next month is selected, so the day info and the month
        // plan are asked for that date and month.
        swipeMonth(calendar, 1);
        LocalDate first = today.plusMonths(1).withDayOfMonth(1);
        assertEquals(first.toString(), last("workcalendar/workDateInfo").query.get("workDate"));
        assertEquals(String.valueOf(first.getMonthValue()), last("workcalendar/list").query.get("month"));
        tap(schedule, R.id.head_right_img);
        Activity edit = open(schedule, Schedule2EditActivity.class);
        // That day has no plan, so the editor has nothing to delete and hides its delete button.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_del_schedule).getVisibility());
        // Choosing morning outpatient and afternoon diagnosis is saved as time1 1 and time2 2.
        click(root(edit), "上午门诊");
        click(root(edit), "下午诊断");
        click(root(edit), "保存");
        assertEquals(first.toString(), last("workcalendar/schedule").query.get("workDate"));
        assertEquals("1", last("workcalendar/schedule").query.get("time1"));
        assertEquals("2", last("workcalendar/schedule").query.get("time2"));
        // The editor closes only after the save answer comes back, and then the success toast
        // shows.
        waitFor("saved", edit::isFinishing);
        assertEquals("排班成功", toast());
    }

    @Test
    public void scheduleEditsAndDeletesAPlannedDay() throws Exception {
        // Two entries on the same day are combined in the editor: s1 gives outpatient morning and
        // afternoon (3), and s2 gives diagnosis afternoon (2).
        plan("[{id:'s1',siteType:2,time1:3,time2:0,workDate:'" + today + "'},"
                + "{id:'s2',siteType:1,time1:0,time2:2,workDate:'" + today + "'}]");
        Activity home = doctorHome();
        click(root(home), "我的排班");
        Activity schedule = open(home, ScheduleDoctorActivity.class);
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        waitFor("month plan", () -> calendar.getSelectedCalendar().hasScheme());
        // A past day hides the title icon; the planned day from today on shows it again.
        swipeMonth(calendar, -1);
        // On a past day the plus icon is INVISIBLE, not GONE, so the title keeps its layout.
        assertEquals(View.INVISIBLE, schedule.findViewById(R.id.head_right_img).getVisibility());
        swipeMonth(calendar, 1);
        waitFor("month plan again", () -> calendar.getSelectedCalendar().hasScheme());
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.head_right_img).getVisibility());
        tap(schedule, R.id.head_right_img);
        // The intent is kept so the same editor can be opened again below for the delete.
        Intent intent = started(schedule);
        Activity edit = start(intent);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_del_schedule).getVisibility());
        assertTrue(edit.findViewById(R.id.tv_visit_am).isSelected() && edit.findViewById(R.id.tv_visit_pm).isSelected());
        assertTrue(edit.findViewById(R.id.tv_diagnosis_pm).isSelected());
        assertFalse(edit.findViewById(R.id.tv_diagnosis_am).isSelected());
        // Deselecting afternoon outpatient leaves time1 at 1 (morning only), while time2 stays at
        // 2.
        click(root(edit), "下午门诊");
        click(root(edit), "保存");
        assertEquals(today.toString(), last("workcalendar/schedule").query.get("workDate"));
        assertEquals("1", last("workcalendar/schedule").query.get("time1"));
        assertEquals("2", last("workcalendar/schedule").query.get("time2"));
        waitFor("saved", edit::isFinishing);

        Activity again = start(intent);
        // A delete sends only the date to unSchedule, and the editor closes on success.
        click(root(again), "删除排班");
        assertEquals(today.toString(), last("workcalendar/unSchedule").query.get("workDate"));
        waitFor("deleted", again::isFinishing);
        assertEquals("删除排班成功", toast());
    }

    @Test
    public void scheduleRefusesEmptyChoiceServerErrorAndPastDays() throws Exception {
        // An empty plan leaves every day unplanned, so the plus icon opens the editor for adding.
        plan("[]");
        Activity home = doctorHome();
        click(root(home), "我的排班");
        Activity schedule = open(home, ScheduleDoctorActivity.class);
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        last("workcalendar/workDateInfo");
        tap(schedule, R.id.head_right_img);
        Activity edit = open(schedule, Schedule2EditActivity.class);
        // Saving with no half-day chosen is stopped in the app itself: a toast shows and no
        // schedule request is sent.
        click(root(edit), "保存");
        assertEquals("请选择排班时间", toast());
        assertFalse(answered("workcalendar/schedule"));

        // A refused save shows the backend's text and keeps the editor open.
        backend.put("workcalendar/schedule", null);
        click(root(edit), "上午诊断");
        click(root(edit), "保存");
        waitShows(edit, "无此接口数据: workcalendar/schedule");
        assertFalse(edit.isFinishing());

        // Days before today cannot be planned: the "+" goes away.
        swipeMonth(calendar, -1);
        // The title shows the previous month with its own year, which also covers the step from
        // January back to December.
        LocalDate last = today.minusMonths(1);
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", text(schedule, R.id.tv_year_month));
        assertEquals(View.INVISIBLE, schedule.findViewById(R.id.head_right_img).getVisibility());
    }
}
