/*
 * Exercises the doctor's health archive and report interpretation screens end to end. This covers
 * each archive section, the date filter on visits, the archive blocked while certification is
 * under review, and one report taken from the list through advice, advanced projects and a
 * confirmed reading. Backend answers are seeded or reshaped from sample JSON before the screens
 * load them. Each step checks both the displayed text and the parameters of the latest request.
 * pickDate sets and confirms a day in the newest date dialog.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;
import com.ralvenex.medical.mvp.ui.activity.home.ReportActivity;

import org.junit.Test;

import java.time.LocalDate;

import backend.Backend;

/** The health archive and report interpretation. */
public class DoctorReportJobsTest extends DoctorJobsCase {

    @Test
    public void healthArchiveRecordsAndReports() throws Exception {
        Activity archive = open(patientDetail(), R.id.tv_container_health);
        waitFor("archive", () -> shows(archive, "城东社区医院"));
        // The archive index is fetched by the patient's identity card number in kh, not by the
        // patient id that other screens send.
        assertEquals("110101196101010051", last("upms/medical/getIndex").query.get("kh"));
        // Each section label carries its count after two spaces, so the match is on the whole
        // label text.
        assertTrue(shows(archive, "门诊记录  2") && shows(archive, "住院记录  1"));

        // Outpatient visits, one visit with its medication and its lab report.
        Activity visits = open(archive, R.id.container_medical_record);
        waitFor("visits", () -> shows(visits, "诊断信息：心律不齐"));
        assertEquals("1", last("upms/medical/getJzjlList").query.get("page"));
        Activity visit = openItem(visits, "诊断信息：高血压");
        waitFor("visit", () -> shows(visit, "硝苯地平缓释片  每日一次  20片"));
        assertEquals("cs1", last("upms/medical/getMzjlDetail").query.get("csid"));
        assertTrue(shows(visit, "常规报告(1)"));
        Activity visitLab = open(visit, R.id.tv_regular_report);
        waitFor("lab report", () -> shows(visitLab, "白细胞") && shows(visitLab, "130-175 g/L"));
        assertEquals("BG1001", last("upms/medical/getJybgDetail").query.get("bgdh"));

        // The visits filtered by a date range (both dates needed).
        click(root(visits), "筛选");
        // The range dialog is kept in a variable because, once a date picker opens, dialog()
        // returns the picker instead.
        Dialog range = dialog();
        // Confirming with no dates chosen is refused with a toast.
        click(dialogView(), "确定");
        assertEquals("请选择开始时间", toast());
        // No picker has opened yet, so dialog() still reaches the range dialog here; for the end
        // time the saved reference has to be used.
        dialog().findViewById(R.id.tv_start_time).performClick();
        idle();
        pickDate(LocalDate.of(2024, 1, 1));
        range.findViewById(R.id.tv_end_time).performClick();
        idle();
        pickDate(LocalDate.of(2024, 2, 1));
        click(root(range), "确定");
        // Waiting on dateTo, the last value set, proves the filtered reload has gone out, and
        // dateFrom is then read from that same request.
        waitFor("filtered", () -> "2024-02-01".equals(last("upms/medical/getJzjlList").query.get("dateTo")));
        assertEquals("2024-01-01", last("upms/medical/getJzjlList").query.get("dateFrom"));

        Activity stays = open(archive, R.id.container_hospital_record);
        waitFor("stays", () -> shows(stays, "普外科") && shows(stays, "2023-11-08"));

        Activity medication = open(archive, R.id.tv_medication_list);
        waitFor("medication", () -> shows(medication, "阿司匹林肠溶片"));
        Activity medicationDetail = openItem(medication, "2024-03-10");
        waitFor("medication detail", () -> shows(medicationDetail, "阿托伐他汀钙片  每晚一次  20片"));
        assertEquals("JZ1001", last("upms/medical/getYyjlDetail").query.get("jzlsh"));
        assertTrue(shows(medicationDetail, "用药清单(2)"));

        Activity labs = open(archive, R.id.tv_test_report);
        waitFor("lab reports", () -> shows(labs, "2024-01-15"));
        Activity lab = openItem(labs, "2024-03-10");
        waitFor("lab report", () -> shows(lab, "血红蛋白"));
        assertTrue(shows(lab, "男"));

        Activity images = open(archive, R.id.tv_inspection_report);
        waitFor("imaging reports", () -> shows(images, "心脏彩超"));
        Activity image = openItem(images, "胸部X线");
        waitFor("imaging report", () -> shows(image, "双肺未见明显异常"));
        assertEquals("yx1", last("upms/medical/getYxbgDetail").query.get("csid"));
    }

    @Test
    public void healthArchiveWaitsForCertification() throws Exception {
        Activity detail = patientDetail();
        // The audit status changes after the detail screen has loaded, so the gate is tested when
        // the archive button is tapped, not when the patient opens.
        userInfo(DOCTOR, "auditStatus", "3");
        open(detail, R.id.tv_container_health);
        waitFor("review notice", () -> dialogShows("认证审核中，暂时无法使用该功能"));
        // While the review notice shows, no request under /archives/ may have been sent.
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.startsWith("/archives/")));
    }

    /**
     * ReportActivity: nothing in the app starts it (README), so the test starts it with the doctor
     * logged in; from there on the screens lead the way.
     */
    @Test
    public void reportInterpretation() throws Exception {
        // The sample list is split so that each read status answers with exactly one report, and
        // the tab switch shows up as a different name.
        JsonArray reports = sample("health/reportinfo/list").getAsJsonArray();
        backend.put("health/reportinfo/list?readStatus=0", "[" + reports.get(0) + "]");
        backend.put("health/reportinfo/list?readStatus=1", "[" + reports.get(1) + "]");
        JsonObject detail = sample("health/reportinfo/reportInfo").getAsJsonObject();
        // The sample detail is changed in place and only then seeded as text, so the empty fileUrl
        // and the zero intervalTime reach the screen.
        detail.addProperty("fileUrl", "");
        detail.getAsJsonArray("checkForwards").get(0).getAsJsonObject().addProperty("intervalTime", 0);
        backend.put("health/reportinfo/reportInfo", detail.toString());
        Activity main = doctorHome();
        Activity list = start(new Intent(main, ReportActivity.class));
        waitFor("unread reports", () -> shows(list, "赵强"));
        // The first list load asks for unread reports, readStatus 0, starting at page 1.
        Backend.Request first = last("health/reportinfo/list");
        assertEquals("0", first.query.get("readStatus"));
        assertEquals("1", first.query.get("page"));
        assertTrue(shows(list, "待解读") && shows(list, "检验报告"));

        // The person/enterprise filter needs a choice.
        click(root(list), "筛选");
        settle(list);
        // Clicks are scoped to the right-side menu so that the same label elsewhere on the screen
        // is not matched.
        click(list.findViewById(R.id.id_right_menu), "确定");
        assertEquals("请选择报告", toast());
        click(list.findViewById(R.id.id_right_menu), "个人");
        // The request count is taken before confirming, so the wait below sees a new list request
        // and not an earlier one.
        int before = requests("health/reportinfo/list").size();
        click(list.findViewById(R.id.id_right_menu), "确定");
        waitFor("filtered", () -> requests("health/reportinfo/list").size() > before);

        click(root(list), "已解读");
        waitFor("read reports", () -> shows(list, "孙丽"));
        assertEquals("1", last("health/reportinfo/list").query.get("readStatus"));

        Activity report = openItem(list, "赵强");
        waitFor("report", () -> shows(report, "白细胞"));
        assertEquals("r1", last("health/reportinfo/reportInfo").query.get("reportId"));
        assertTrue(shows(report, "BC1001") && shows(report, "10^9/L"));
        // Accepting is refused while no advice has been saved for the abnormal report.
        tap(report, R.id.tv_accept_patients_details);
        assertEquals("您还未完成异常报告建议", toast());

        // The full report and one project's results.
        Activity full = open(report, R.id.kv_unusual_doc);
        // Opening the full report needs a ReportEntity under exam_entity in the report screen's
        // own intent.
        assertTrue(report.getIntent().getSerializableExtra("exam_entity") instanceof ReportEntity);
        waitFor("projects", () -> shows(full, "尿常规"));
        assertEquals("r1", last("health/reportinfo/reportInfoDetail").query.get("reportId"));
        Activity single = openItem(full, "血常规");
        waitFor("project results", () -> shows(single, "血小板"));
        Backend.Request target = last("health/reportinfo/reportTargetInfo");
        assertEquals("r1", target.query.get("reportId"));
        assertEquals("1", target.query.get("projectId"));

        // The doctor's advice.
        Activity advice = openForResult(report, R.id.stv_report_assess_page);
        click(root(advice), "提交");
        assertEquals("请先填写建议", toast());
        ((EditText) advice.findViewById(R.id.et_advise)).setText("三个月后复查血常规");
        click(root(advice), "提交");
        // The proposal is sent as query parameters, not as a body.
        Backend.Request proposal = last("health/reportinfo/saveDoctorProposal");
        assertEquals("r1", proposal.query.get("reportId"));
        assertEquals("三个月后复查血常规", proposal.query.get("doctorProposal"));
        closed(advice);
        waitFor("advised", () -> shows(report, "已建议"));

        // Advanced projects: each needs a time.
        Activity advance = openForResult(report, R.id.stv_suggest_project);
        waitFor("projects", () -> shows(advance, "生化 血脂四项"));
        // The button label carries the count of selected projects, one here.
        click(root(advance), "确定（1）");
        assertEquals("请选择检查时间", toast());
        row(root(advance), "生化 血脂四项").findViewById(R.id.tv_time_range).performClick();
        idle();
        // The interval is sent as a code, not as text: choosing 一周 gives intervalTime 2 in the
        // body checked below.
        clickRow(dialogView(), "一周");
        assertTrue(shows(advance, "一周"));
        // Detail loads are counted first, so the wait can detect the reload that follows when the
        // advanced-project screen closes.
        int loads = requests("health/reportinfo/reportInfo").size();
        click(root(advance), "确定（1）");
        // Unlike the advice, this save sends a JSON body listing each project with its interval
        // code.
        assertEquals("{\"reportId\":\"r1\",\"advancedProjects\":[{\"projectId\":31,\"intervalTime\":2}]}",
                last("health/reportinfo/saveAdvancedProject").body);
        closed(advance);
        waitFor("report reloaded", () -> requests("health/reportinfo/reportInfo").size() > loads);

        // Confirm the reading: the list reloads.
        int listed = requests("health/reportinfo/list").size();
        tap(report, R.id.tv_accept_patients_details);
        click(dialogView(), "确定");
        assertEquals("r1", last("health/reportinfo/confirmReadReport").query.get("reportId"));
        waitFor("confirmed", report::isFinishing);
        assertEquals("确认解读提交成功", toast());
        waitFor("list reloaded", () -> requests("health/reportinfo/list").size() > listed);
    }

    /** Picks the day in the date dialog shown last. */
    private void pickDate(LocalDate day) {
        // The cast only works while a DatePickerDialog is the latest dialog, so callers tap the
        // date field and idle first.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog months count from zero while LocalDate months count from one, so the
        // first month is passed as 0.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button commits the date, and idle lets the screen handle the callback
        // before the next step reads it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
