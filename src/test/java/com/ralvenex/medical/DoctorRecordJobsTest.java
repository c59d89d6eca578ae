/*
 * Drives the doctor's questionnaire, outpatient appointment and assessment record screens against
 * a scripted backend. Each test seeds answers with backend.put, keyed by path and sometimes by
 * query. It then opens a screen from the patient detail or the doctor home, waits for the expected
 * text, and reads the parameters of the latest request to that path.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The doctor's questionnaire answers, assessment records and outpatient appointments. */
public class DoctorRecordJobsTest extends DoctorJobsCase {

    @Test
    public void questionnaireAnswersInThreeTabs() throws Exception {
        // Only the second tab's request, with quetionCategory 2, gets this answer, so seeing Q2
        // and its question proves the tab switch fetched again with that category.
        backend.put("evaluate/patientQuestionnaire?quetionCategory=2", "{\"time\":\"2024-04-02\",\"questionnaireCode\":\"Q2\","
                + "\"questionnaireBody\":[{\"questionId\":\"q5\",\"questionContent\":\"每日饮酒量\",\"answerList\":[{\"answerId\":\"a5\",\"answerContent\":\"不饮酒\"}]}]}");
        Activity questions = open(patientDetail(), R.id.tv_health_question);
        waitFor("tab 1", () -> shows(questions, "是否吸烟"));
        assertTrue(shows(questions, "偶尔散步"));
        assertTrue(shows(questions, "2024-04-01"));
        assertEquals("1", last("evaluate/patientQuestionnaire").query.get("quetionCategory"));
        assertEquals("P0001", last("evaluate/patientQuestionnaire").query.get("userId"));
        click(root(questions), "健康行为情况");
        waitFor("tab 2", () -> shows(questions, "每日饮酒量") && shows(questions, "Q2"));
        click(root(questions), "慢性疾病情况");
        // The third tab is checked only by the category its request sends, not by anything it
        // shows.
        waitFor("tab 3", () -> requests("evaluate/patientQuestionnaire").stream()
                .anyMatch(r -> "3".equals(r.query.get("quetionCategory"))));
    }

    @Test
    public void outpatientAppointmentsAllAndToday() throws Exception {
        // Only the today request, type 2, gets this single row, so the absence check on the today
        // screen tells it apart from the all-appointments request, which sends type 1.
        backend.put("cmms/appointment/queryAppointmentByDoctorId?type=2", "[{\"timeFrame\":2,\"customerName\":\"吴刚\","
                + "\"phoneNumber\":\"13900000004\",\"gender\":0,\"age\":39,\"appointmentTime\":\"2026-01-05\"}]");
        Activity home = doctorHome();
        Activity all = open(home, R.id.tv_health_order);
        waitFor("all appointments", () -> shows(all, "周敏") && shows(all, "吴刚"));
        assertEquals("1", last("cmms/appointment/queryAppointmentByDoctorId").query.get("type"));
        assertTrue(shows(all, "13900000003"));
        assertTrue(shows(all, "上午"));
        Activity today = open(home, R.id.myv_order);
        waitFor("today's appointments", () -> shows(today, "吴刚"));
        assertEquals("2", last("cmms/appointment/queryAppointmentByDoctorId").query.get("type"));
        assertFalse(shows(today, "周敏"));

        // A server error answer: its message is shown instead of rows.
        backend.put("cmms/appointment/queryAppointmentByDoctorId?type=2", null);
        // With the line above, both the query-specific key and the bare path now answer with an
        // error, so the request fails whichever key it matches.
        backend.put("cmms/appointment/queryAppointmentByDoctorId", null);
        Activity failed = open(home, R.id.myv_order);
        waitFor("error shown", () -> shows(failed, "无此接口数据"));
        assertFalse(shows(failed, "吴刚"));
    }

    @Test
    public void assessmentRecordsAndDetail() throws Exception {
        Activity records = open(patientDetail(), R.id.tv_dp_health);
        waitFor("records", () -> shows(records, "慢病风险评估"));
        assertEquals("P0001", last("evaluate/assessmentList").query.get("userId"));
        assertTrue(shows(records, "2024-03-01"));
        Activity detail = openItem(records, "慢病风险评估");
        waitFor("detail", () -> shows(detail, "血压是否稳定"));
        // The detail is fetched by the chosen record's logId rather than by the patient id used
        // for the list.
        assertEquals("L1", last("evaluate/assessmentInfo").query.get("logId"));
        assertTrue(shows(detail, "（1）否"));
    }
}
