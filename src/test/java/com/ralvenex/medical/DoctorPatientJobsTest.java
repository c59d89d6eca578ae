/*
 * Walks through the doctor's patient screens against a stubbed backend: accepting assigned
 * patients, filtering the patient list, a patient's detail with pending plans, family members,
 * reminders, intervention history and plan details. Helpers build the way in. patients opens the
 * list from home, and patientWithPlans goes on to the first patient's detail and waits for both
 * its info and its plans. Stubs are either sample answers edited as JSON or literal strings set
 * with backend.put before the screen loads. A null answer makes the backend refuse the path, and
 * the screen must then show the refusal text and keep its state.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.PatientsKinsfolkActivity;
import com.ralvenex.medical.mvp.ui.activity.RChatActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DetailsPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthAssessRecordActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthPlanReportActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthQuestionWatchActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.IMDocDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.InterveneDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.InterveneHistoryActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.InterveneWaitReminderActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.MyConfirmedPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.health.HealthFileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Accept new patients, the patient list, a patient's detail, family members, intervention plans. */
public class DoctorPatientJobsTest extends DoctorJobsCase {

    /**
     * The helper waits for a row further down the list, so the whole default list is shown before
     * the caller acts on it.
     */
    private Activity patients() throws Exception {
        Activity home = doctorHome();
        click(root(home), "我的患者");
        Activity patients = open(home, DoctorPatientsActivity.class);
        waitShows(patients, "孙丽");
        return patients;
    }

    /** The patient list's first row (赵强, P0001) opened, with its info and pending plans shown. */
    private Activity patientWithPlans() throws Exception {
        Activity patients = patients();
        // idle lets the click's work run before the started intent is read.
        row(patients, R.id.rcv_my_patients, 0).performClick();
        idle();
        Activity detail = open(patients, DetailsPatientsActivity.class);
        // The info and the plans come from separate requests (patientInfo and planList), so the
        // helper waits for each of them.
        waitShows(detail, "110101196101010051");
        waitShows(detail, "血常规复查");
        return detail;
    }

    /** Opens the list's filter drawer, taps the choice there and confirms it. */
    private void filter(Activity patients, String choice) {
        View root = root(patients);
        click(root, "筛选");
        // The drawer must settle before its choices can be clicked.
        settle(patients);
        click(root, choice);
        // Requests are cleared after the choice and before confirming, so last sees only the list
        // request that the confirm sends.
        backend.clearRequests();
        click(root, "确定");
    }

    /**
     * Returns the intent the click started without starting it, so only the target and its extras
     * get checked.
     */
    private Intent clickAndStarted(Activity activity, View root, String text) {
        click(root, text);
        return started(activity);
    }

    @Test
    public void acceptNewlyAssignedPatients() throws Exception {
        // The sample waiting list gets a copy of its second row with a new record id and name,
        // which makes three rows, so rows remain after the removals below.
        JsonArray waiting = sample("patient/notReceivedList").getAsJsonArray();
        // with takes key and value pairs whose values are given as JSON text, which is why strings
        // carry inner quotes.
        waiting.add(with(waiting.get(1).getAsJsonObject().deepCopy(), "recordId", "'R0005'", "patientName", "'郑华'"));
        backend.put("patient/notReceivedList", waiting.toString());
        Activity home = doctorHome();
        tap(home, R.id.myv_patient);
        Activity confirm = open(home, MyConfirmedPatientsActivity.class);
        waitShows(confirm, "吴刚");
        assertTrue(shows(confirm, "周敏") && shows(confirm, "示例科技有限公司"));
        assertTrue(answered("patient/notReceivedList"));

        // Accepting the first row sends its recordId, R0003, and the row is removed once the
        // answer succeeds.
        click(row(confirm, R.id.rcv_confirmed, 0), "接收");
        assertEquals("R0003", last("patient/receivePatient").query.get("recordId"));
        waitFor("row removed", () -> !shows(confirm, "周敏"));
        assertEquals("接收成功", toast());
        assertTrue(shows(confirm, "吴刚"));

        // A refused answer keeps the row.
        backend.put("patient/receivePatient", null);
        click(row(confirm, R.id.rcv_confirmed, 0), "接收");
        waitShows(confirm, "无此接口数据: patient/receivePatient");
        assertTrue(shows(confirm, "吴刚"));

        // Two rows accepted before the first answer comes are both removed.
        backend.put("patient/receivePatient", "null");
        // performClick on the accept views fires both taps back to back, on rows 0 and 1 as they
        // stand before any removal.
        row(confirm, R.id.rcv_confirmed, 0).findViewById(R.id.atv_accept).performClick();
        row(confirm, R.id.rcv_confirmed, 1).findViewById(R.id.atv_accept).performClick();
        waitFor("both rows removed", () -> !shows(confirm, "吴刚") && !shows(confirm, "郑华"));

        // Only the started screen's class is checked; the screen is not opened.
        click(root(confirm), "我的患者");
        assertEquals(DoctorPatientsActivity.class.getName(), started(confirm).getComponent().getClassName());
    }

    @Test
    public void patientListFiltersByPersonOrEnterprise() throws Exception {
        // The filtered answers are keyed by isOrganization, with 2 for persons and 1 for
        // enterprises. Each one has a single row, so the other kind's row must vanish.
        backend.put("patient/list?isOrganization=2", "[{patientId:'P0001',patientName:'赵强',age:63,gender:0,endTime:'2025-12-31'}]");
        backend.put("patient/list?isOrganization=1", "[{patientId:'P0002',patientName:'孙丽',age:58,gender:1,"
                + "endTime:'2025-06-30',organizationName:'示例科技有限公司'}]");
        Activity patients = patients();
        // The first load sends no filter, so the default sample shows both kinds of patient.
        assertFalse(last("patient/list").query.containsKey("isOrganization"));
        assertTrue(shows(patients, "赵强") && shows(patients, "未认证企业") && shows(patients, "示例科技有限公司"));
        assertTrue(shows(patients, "服务截止日期：2025-06-30"));

        filter(patients, "个人");
        assertEquals("2", last("patient/list").query.get("isOrganization"));
        waitFor("persons only", () -> !shows(patients, "孙丽"));

        filter(patients, "企业");
        assertEquals("1", last("patient/list").query.get("isOrganization"));
        waitFor("enterprises only", () -> !shows(patients, "赵强"));

        // Reset drops the parameter altogether instead of sending an empty value.
        filter(patients, "重置");
        assertFalse(last("patient/list").query.containsKey("isOrganization"));
        waitShows(patients, "赵强");

        row(patients, R.id.rcv_my_patients, 0).performClick();
        // The patient id goes in details_patients; after the reset the first row is P0001 again.
        Intent intent = started(patients);
        assertEquals(DetailsPatientsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P0001", intent.getStringExtra("details_patients"));
        // The type checked before the reset can be checked again.
        filter(patients, "企业");
        assertEquals("1", last("patient/list").query.get("isOrganization"));
    }

    @Test
    public void patientDetailShowsInfoPlansAndOpensEachPart() throws Exception {
        Activity detail = patientWithPlans();
        assertEquals("P0001", last("patient/patientInfo").query.get("patientId"));
        // type 1 asks for pending plans, while the history test below uses type 2.
        assertEquals("1", last("patientHealthyPlan/planList").query.get("type"));
        assertEquals("P0001", last("patientHealthyPlan/planList").query.get("patientId"));
        assertEquals("赵强", text(detail, R.id.tv_nick));
        assertEquals("63", text(detail, R.id.tv_male_age));
        assertTrue(shows(detail, "C0001") && shows(detail, "2025-12-31"));
        // This patient has no organisation, so the company line is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_company).getVisibility());

        // Remind a pending plan; one already reminded can't be.
        View first = row(detail, R.id.rcv_intervene_reminder, 0);
        assertTrue(shows(first, "复查") && shows(first, "未完成") && shows(first, "2024-05-01"));
        // The second row is already reminded, so its button starts disabled.
        assertFalse(row(detail, R.id.rcv_intervene_reminder, 1).findViewById(R.id.tv_action_reminder).isEnabled());
        click(first, "提醒");
        assertEquals("hp1", last("patientHealthyPlan/remind").query.get("id"));
        // The button turns disabled only after the remind answer comes back.
        waitFor("reminded", () -> !first.findViewById(R.id.tv_action_reminder).isEnabled());

        // Tapping the row outside its buttons opens the plan detail, with the plan id as entity.
        first.performClick();
        Intent plan = started(detail);
        assertEquals(InterveneDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("hp1", plan.getStringExtra("entity"));

        View root = root(detail);
        // The chat opens by URI: targetId is the patient id with an im- prefix and title is the
        // name. The package manager resolves that URI to RChatActivity.
        Intent chat = clickAndStarted(detail, root, "短信详情");
        assertEquals("im-P0001", chat.getData().getQueryParameter("targetId"));
        assertEquals("赵强", chat.getData().getQueryParameter("title"));
        assertEquals(RChatActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        // Each row holds the button text, the expected screen, the extra key and the expected
        // value. The health file is keyed by ID card number and the other screens by patient id.
        Object[][] parts = {
                {"干预记录", InterveneHistoryActivity.class, "entity", "P0001"},
                {"健康问卷", HealthQuestionWatchActivity.class, "entity", "P0001"},
                {"健康评估", HealthAssessRecordActivity.class, "entity", "P0001"},
                {"家庭成员", PatientsKinsfolkActivity.class, "entity", "P0001"},
                {"健康档案", HealthFileActivity.class, "health_id_card", "110101196101010051"}};
        for (Object[] part : parts) {
            Intent intent = clickAndStarted(detail, root, (String) part[0]);
            assertEquals(((Class<?>) part[1]).getName(), intent.getComponent().getClassName());
            assertEquals(part[3], intent.getStringExtra((String) part[2]));
        }
    }

    @Test
    public void familyMembersOpenTheirAssessmentQuestionnaireAndArchive() throws Exception {
        Activity detail = patientWithPlans();
        click(root(detail), "家庭成员");
        Activity family = open(detail, PatientsKinsfolkActivity.class);
        waitShows(family, "赵小明");
        assertEquals("P0001", last("patient/relation").query.get("userId"));
        View spouse = row(family, R.id.rcv_patients_kinsfolk, 0);
        assertTrue(shows(spouse, "孙丽") && shows(spouse, "C0002") && shows(spouse, "58"));
        // The row hides the member's ID card number, yet the health-file button below still passes
        // it.
        assertFalse(shows(spouse, "110101196601020062"));

        Intent intent = clickAndStarted(family, spouse, "健康评估");
        assertEquals(HealthAssessRecordActivity.class.getName(), intent.getComponent().getClassName());
        // Each button passes the family member's own id, not the patient's.
        assertEquals("P0002", intent.getStringExtra("entity"));
        intent = clickAndStarted(family, spouse, "健康问卷");
        assertEquals(HealthQuestionWatchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P0002", intent.getStringExtra("entity"));
        intent = clickAndStarted(family, spouse, "健康档案");
        assertEquals(HealthFileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("110101196601020062", intent.getStringExtra("health_id_card"));
    }

    @Test
    public void pendingRemindersAndTheirErrors() throws Exception {
        // Both rows are stubbed as not yet reminded, so both buttons start enabled and the error
        // case can use the second one.
        backend.put("patientHealthyPlan/planList?type=1", "[{id:'hp1',status:2,name:'赵强',age:63,transformStatus:1,"
                + "isReminded:2,inspectTime:'2024-05-01',project:'血常规复查'},{id:'hp3',status:2,name:'周敏',age:47,"
                + "gender:1,transformStatus:2,isReminded:2,inspectTime:'2024-06-01',project:'肝功能'}]");
        Activity home = doctorHome();
        click(root(home), "健康干预");
        Activity reminders = open(home, InterveneWaitReminderActivity.class);
        waitShows(reminders, "肝功能");
        assertEquals("1", last("patientHealthyPlan/planList").query.get("type"));
        View first = row(reminders, R.id.rcv_intervene_reminder, 0);
        click(first, "提醒");
        assertEquals("hp1", last("patientHealthyPlan/remind").query.get("id"));
        waitFor("reminded", () -> !first.findViewById(R.id.tv_action_reminder).isEnabled());

        // With the remind refused, the second button stays enabled after the error shows.
        backend.put("patientHealthyPlan/remind", null);
        View second = row(reminders, R.id.rcv_intervene_reminder, 1);
        click(second, "提醒");
        waitShows(reminders, "无此接口数据: patientHealthyPlan/remind");
        assertTrue(second.findViewById(R.id.tv_action_reminder).isEnabled());
    }

    @Test
    public void interventionHistoryOfAPatient() throws Exception {
        // type 2 gives the patient's past plans. As the row checks below show, status 1 shows as
        // done and transformStatus 2 as advanced.
        backend.put("patientHealthyPlan/planList?type=2", "[{id:'hp9',status:1,name:'赵强',age:63,transformStatus:2,"
                + "isReminded:1,inspectTime:'2023-10-01',project:'胃镜'}]");
        Activity detail = patientWithPlans();
        click(root(detail), "干预记录");
        Activity history = open(detail, InterveneHistoryActivity.class);
        waitShows(history, "胃镜");
        assertEquals("P0001", last("patientHealthyPlan/planList").query.get("patientId"));
        View first = row(history, R.id.rcv_intervene_reminder, 0);
        assertTrue(shows(first, "进阶") && shows(first, "已完成"));
        // History rows have no remind button at all, not just a disabled one.
        assertEquals(View.GONE, first.findViewById(R.id.tv_action_reminder).getVisibility());
    }

    @Test
    public void planDetailWithItsReports() throws Exception {
        // The first project is done (checkStatus 4) and has a reportId. The second has no report
        // id, only two image URLs joined by a comma.
        backend.put("patientHealthyPlan/planDetail", "{id:'hp1',signId:'sg1',content:'低盐饮食，每周复查血压',"
                + "project:'血常规复查',status:2,transformStatus:1,projectList:["
                + "{checkProject:'血常规',checkStatus:4,checkTime:'2024-05-02',appointmentOrg:'城东社区医院',reportId:'r1'},"
                + "{checkProject:'心电图',checkStatus:2,appointmentTime:'2024-05-20',"
                + "reportUrl:'${base}/files/head.png,${base}/files/head.png'}]}");
        Activity detail = patientWithPlans();
        row(detail, R.id.rcv_intervene_reminder, 0).performClick();
        Activity plan = open(detail, InterveneDetailActivity.class);
        waitShows(plan, "低盐饮食，每周复查血压");
        assertEquals("hp1", last("patientHealthyPlan/planDetail").query.get("id"));
        assertTrue(shows(plan, "复查") && shows(plan, "血常规复查"));
        assertEquals("未完成", text(plan, R.id.tv_status));
        // The referral section stays hidden for a plan that is not a referral.
        assertEquals(View.GONE, plan.findViewById(R.id.container_refer).getVisibility());
        View done = row(plan, R.id.rcv_projects, 0);
        assertTrue(shows(done, "已完成") && shows(done, "2024-05-02"));
        Intent report = clickAndStarted(plan, done, "查看报告");
        assertEquals(IMDocDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("r1", report.getStringExtra("entity"));
        click(row(plan, R.id.rcv_projects, 1), "查看报告");
        // The second project's images open in a dialog that counts the first of its two URLs.
        assertTrue(dialogShows("1/2"));
        dialog().dismiss();

        // The report list is asked for by the plan's signId, not by its id.
        tap(plan, R.id.kv_sick_report);
        Activity reports = open(plan, HealthPlanReportActivity.class);
        waitShows(reports, "心电图报告");
        assertEquals("sg1", last("patientHealthyPlan/expert/reportList").query.get("signId"));
        report = clickAndStarted(reports, row(reports, R.id.rcv_mark_report, 0), "查看报告");
        assertEquals(IMDocDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("r1", report.getStringExtra("entity"));

        // A report that suggests no projects (no checkForwards) shows without that section.
        JsonObject noForwards = sample("health/reportinfo/reportInfo").getAsJsonObject();
        // The sample report is served without checkForwards, and the report intent from the list
        // is started again against it.
        noForwards.remove("checkForwards");
        backend.put("health/reportinfo/reportInfo", noForwards.toString());
        Activity shown = start(report);
        waitShows(shown, "城东社区医院");
        assertEquals(View.GONE, shown.findViewById(R.id.tv_advance_suggestion).getVisibility());
    }

    @Test
    public void planDetailOfAReferral() throws Exception {
        // status 3 shows as pending referral and referralStatus 3 as booked. The plan has no
        // projectList, so the projects list is hidden.
        backend.put("patientHealthyPlan/planDetail", "{id:'hp2',signId:'sg2',status:3,transformStatus:3,"
                + "referralInfo:{referralStatus:3,referralType:'专科转诊'}}");
        Activity detail = patientWithPlans();
        row(detail, R.id.rcv_intervene_reminder, 1).performClick();
        Activity plan = open(detail, InterveneDetailActivity.class);
        waitShows(plan, "专科转诊");
        assertEquals("hp2", last("patientHealthyPlan/planDetail").query.get("id"));
        assertEquals("待转诊", text(plan, R.id.tv_status));
        assertEquals("已预约", text(plan, R.id.tv_refer_status));
        assertEquals(View.GONE, plan.findViewById(R.id.rcv_projects).getVisibility());
    }
}
