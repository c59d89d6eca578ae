/*
 * Walks the whole door-to-door service flow in one test. The steps are the status tabs with a
 * deletion, the time-range popup, and the appointment detail with its QR identity checks. Then
 * come the registration and assessment questionnaires and the final submit. Between steps the
 * evaluate/assessment answer is replaced and the assessment screen is resumed. Its state therefore
 * moves on through its own reloads, not through values the test sets on it. scanPerson pairs a tap
 * on the person row with a scanned text.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.ralvenex.medical.mvp.ui.activity.home.QrCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Door-to-door service. */
public class DoctorServiceJobsTest extends DoctorJobsCase {

    @Test
    public void doorServiceListsDeleteConfirmAssessSubmit() throws Exception {
        // The sample's two appointments, each under its status.
        JsonArray sample = sample("cmms/appointment/queryDoorAppointmentByDoctorId").getAsJsonArray();
        // Each status key gets one sample row, so the waiting tab (status 7) and the finished tab
        // (status 6) show different people.
        backend.put("cmms/appointment/queryDoorAppointmentByDoctorId?status=7", "[" + sample.get(0) + "]");
        backend.put("cmms/appointment/queryDoorAppointmentByDoctorId?status=6", "[" + sample.get(1) + "]");
        Activity list = open(doctorHome(), R.id.tv_health_lung);
        waitFor("waiting list", () -> shows(list, "赵强"));
        assertEquals("7", last("cmms/appointment/queryDoorAppointmentByDoctorId").query.get("status"));

        click(root(list), "已完成");
        waitFor("finished list", () -> requests("cmms/appointment/queryDoorAppointmentByDoctorId").stream()
                .anyMatch(r -> "6".equals(r.query.get("status"))));
        waitFor("finished row", () -> shows(list, "孙丽"));
        // The delete button is searched inside the row, so the click hits that appointment, whose
        // id goes out as appointmentId.
        click(row(root(list), "孙丽"), "删除");
        assertEquals("A1002", last("cmms/appointment/deleteDoctorDoorAppointment").query.get("appointmentId"));
        waitFor("row removed", () -> !shows(list, "孙丽"));
        assertEquals("删除订单成功", toast());

        // The title picks a time range; the lists reload with it.
        click(root(list), "上门服务");
        // The time-range menu is a popup window, not a dialog, so it is reached through
        // Robolectric's latest popup window.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本月");
        // 本月 is sent as timeType 2, and the reload keeps the waiting status 7.
        waitFor("month range", () -> requests("cmms/appointment/queryDoorAppointmentByDoctorId").stream()
                .anyMatch(r -> "2".equals(r.query.get("timeType")) && "7".equals(r.query.get("status"))));
        assertTrue(shows(list, "本月"));

        click(root(list), "待服务");
        Activity detail = openItem(list, "赵强");
        waitFor("detail", () -> shows(detail, "北京市朝阳区东三环中路5号"));
        assertEquals("A1001", last("cmms/appointment/queryDoctorAppointmentDetail").query.get("appointmentId"));

        // Confirm the person: a QR of another appointment, then a malformed one, then the right one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A well-formed code that names a different appointment is refused with a prompt to show
        // this service's code.
        scanPerson(detail, "{\"appointmentId\":\"A9999\"}");
        assertEquals("请出示上门预约服务信息二维码", toast());
        // Text that is not JSON at all gets a format error instead.
        scanPerson(detail, "not a code");
        assertEquals("二维码格式有误", toast());
        // A code naming this appointment and a user opens a confirmation dialog showing the
        // person's phone.
        scanPerson(detail, "{\"appointmentId\":\"A1001\",\"userId\":\"P0001\"}");
        assertTrue(dialog().isShowing());
        assertTrue(shows(dialogView(), "13900000001"));
        click(dialogView(), "确定");
        assertEquals("A1001", last("cmms/appointment/checkPerson").query.get("appointmentId"));
        waitFor("confirmed", () -> shows(detail, "已确认"));
        // Once the person is confirmed, tapping the row again starts no screen.
        tap(detail, R.id.tv_piss_advance);
        nothingStarted(detail);

        // Register and assess the first person, then submit.
        Activity assess = openItem(detail, "孙丽");
        waitFor("assessment", () -> shows(assess, "C0001"));
        assertEquals("P0002", last("evaluate/assessment").query.get("cmsUserId"));
        // Submitting is refused until the registration questionnaire is done.
        tap(assess, R.id.tv_submit);
        assertEquals("您还未完成数据登记", toast());

        Activity register = open(assess, R.id.stv_he_suc);
        waitFor("register questions", () -> shows(register, "既往病史"));
        click(root(register), "提交");
        assertEquals("请填写问卷：既往病史", toast());
        // Two choices on one question go out comma-joined in a single answerId, as a11,a12 in the
        // body below.
        click(root(register), "高血压");
        click(root(register), "糖尿病");
        click(root(register), "否");
        // Clearing the recorded requests makes the body read below belong to this tap alone.
        backend.clearRequests();
        click(root(register), "提交");
        assertEquals("{\"userId\":\"P0002\",\"appointmentId\":\"A1001\",\"qType\":2,\"doctorAnswerList\":["
                + "{\"questionId\":\"q11\",\"answerId\":\"a11,a12\",\"answerContent\":null},"
                + "{\"questionId\":\"q12\",\"answerId\":\"a15\",\"answerContent\":null}]}",
                last("evaluate/register/submit").body);
        waitFor("register closed", register::isFinishing);
        assertEquals("提交成功", toast());

        // The new answer marks registration as done, and resuming the screen fetches it again.
        backend.put("evaluate/assessment", "{\"name\":\"孙丽\",\"careNum\":\"C0002\",\"isRegister\":true}");
        resume(assess);
        waitFor("registered", () -> shows(assess, "C0002"));
        tap(assess, R.id.tv_submit);
        assertEquals("您还未完成健康评估", toast());
        Activity questions = open(assess, R.id.stv_he_thr);
        waitFor("assessment questions", () -> shows(questions, "近一周睡眠情况"));
        click(root(questions), "提交");
        assertEquals("请填写问卷：近一周睡眠情况", toast());
        click(root(questions), "较差");
        click(root(questions), "提交");
        assertEquals("请填写问卷：其他不适", toast());
        ((EditText) row(root(questions), "其他不适").findViewById(R.id.et_input)).setText("偶有头晕");
        backend.clearRequests();
        click(root(questions), "提交");
        // A free-text answer fills answerContent and leaves answerId null, while a choice fills
        // only answerId.
        assertEquals("{\"userId\":\"P0002\",\"appointmentId\":\"A1001\",\"qType\":3,\"doctorAnswerList\":["
                + "{\"questionId\":\"q21\",\"answerId\":\"a22\",\"answerContent\":null},"
                + "{\"questionId\":\"q22\",\"answerId\":null,\"answerContent\":\"偶有头晕\"}]}",
                last("evaluate/register/submit").body);
        waitFor("assessment closed", questions::isFinishing);

        backend.put("evaluate/assessment", "{\"name\":\"孙丽\",\"careNum\":\"C0002\",\"isRegister\":true,\"isAssessment\":true}");
        resume(assess);
        // Once the assessment flag is set, two 已评估 labels are expected.
        waitFor("assessed", () -> texts(root(assess), "已评估").size() == 2);
        // isCommit is seeded before submitting, so the reload after confirmSubmit sees the service
        // as committed.
        backend.put("evaluate/assessment", "{\"name\":\"孙丽\",\"careNum\":\"C0002\",\"isRegister\":true,\"isAssessment\":true,"
                + "\"isCommit\":true}");
        tap(assess, R.id.tv_submit);
        click(dialogView(), "确定");
        Backend.Request submit = last("cmms/appointment/confirmSubmit");
        assertEquals("A1001", submit.query.get("appointmentId"));
        assertEquals("P0002", submit.query.get("userId"));
        waitFor("submitted", () -> "提交成功".equals(toast()));
        // The screen reloads: the committed service has no submit button.
        waitFor("reloaded", () -> assess.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
    }

    /** Taps the person row; the scanner reads the text and its answer goes back to the screen. */
    private void scanPerson(Activity from, String text) {
        // The tap starts the scanner, and the result of scan must be a QrCodeActivity.
        tap(from, R.id.tv_piss_advance);
        assertTrue(scan(from, text) instanceof QrCodeActivity);
    }
}
