package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;

import java.time.LocalDate;

/** B12 health archive, B13 report interpretation. */
public class DoctorReportJobsTest extends DoctorFlowCase {

    @Test
    public void healthArchiveRecordsAndReports() throws Exception {
        Activity archive = open(patientDetail(), R.id.tv_container_health);
        waitFor("archive", () -> shows(archive, "城东社区医院"));
        assertEquals("110101196101010051", archiveRequest("upms/medical/getIndex").query.get("kh"));
        assertTrue(shows(archive, "门诊记录  2") && shows(archive, "住院记录  1"));

        // Outpatient visits, one visit with its medication and its lab report.
        Activity visits = open(archive, R.id.container_medical_record);
        waitFor("visits", () -> shows(visits, "诊断信息：心律不齐"));
        assertEquals("1", archiveRequest("upms/medical/getJzjlList").query.get("page"));
        Activity visit = openItem(visits, "诊断信息：高血压");
        waitFor("visit", () -> shows(visit, "硝苯地平缓释片  每日一次  20片"));
        assertEquals("cs1", archiveRequest("upms/medical/getMzjlDetail").query.get("csid"));
        assertTrue(shows(visit, "常规报告(1)"));
        Activity visitLab = open(visit, R.id.tv_regular_report);
        waitFor("lab report", () -> shows(visitLab, "白细胞") && shows(visitLab, "130-175 g/L"));
        assertEquals("BG1001", archiveRequest("upms/medical/getJybgDetail").query.get("bgdh"));

        // The visits filtered by a date range (both dates needed).
        click(visits.getWindow().getDecorView(), "筛选");
        DialogInterface range = dialog();
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("请选择开始时间", toast());
        dialog().findViewById(R.id.tv_start_time).performClick();
        idle();
        pickDate(LocalDate.of(2024, 1, 1));
        ((android.app.Dialog) range).findViewById(R.id.tv_end_time).performClick();
        idle();
        pickDate(LocalDate.of(2024, 2, 1));
        click(((android.app.Dialog) range).getWindow().getDecorView(), "确定");
        waitFor("filtered", () -> "2024-02-01".equals(archiveRequest("upms/medical/getJzjlList").query.get("dateTo")));
        assertEquals("2024-01-01", archiveRequest("upms/medical/getJzjlList").query.get("dateFrom"));

        Activity stays = open(archive, R.id.container_hospital_record);
        waitFor("stays", () -> shows(stays, "普外科") && shows(stays, "2023-11-08"));

        Activity medication = open(archive, R.id.tv_medication_list);
        waitFor("medication", () -> shows(medication, "阿司匹林肠溶片"));
        Activity medicationDetail = openItem(medication, "2024-03-10");
        waitFor("medication detail", () -> shows(medicationDetail, "阿托伐他汀钙片  每晚一次  20片"));
        assertEquals("JZ1001", archiveRequest("upms/medical/getYyjlDetail").query.get("jzlsh"));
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
        assertEquals("yx1", archiveRequest("upms/medical/getYxbgDetail").query.get("csid"));
    }

    @Test
    public void healthArchiveWaitsForCertification() throws Exception {
        Activity detail = patientDetail();
        backend.put("users", sampleUsers().replaceFirst("\"auditStatus\":1", "\"auditStatus\":3"));
        Activity archive = open(detail, R.id.tv_container_health);
        waitFor("review notice", () -> dialog() != null && dialog().isShowing()
                && shows(dialog().getWindow().getDecorView(), "认证审核中，暂时无法使用该功能"));
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.startsWith("/archives/")));
    }

    /** Picks the day in the date dialog shown last. */
    private void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
