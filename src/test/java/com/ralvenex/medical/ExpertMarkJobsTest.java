/*
 * Tests the expert's marking work. This covers the home counts and the two user lists, the
 * certification gate on the home buttons, and re-marking a waiting user's record. It also covers
 * the marks on a report set: confirmed healthy, suspected with referral, high risk with projects
 * and a date, and follow-up. Tests start from ExpertTestCase helpers such as expertMain,
 * waitingUser and markDetail and seed or reshape backend answers first. They check toasts, started
 * intents and the JSON bodies of the submit requests. pickProject and pickDate carry out the
 * shared project and date dialog steps, and body parses the latest request to a path.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvenex.medical.mvp.ui.activity.expert.AdvanceMarkFirstActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.AdvanceProjectSecondActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.FollowMarkActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkUserDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkUserListActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.widget.RadioGridView;

import org.junit.Test;

import backend.Backend;

public class ExpertMarkJobsTest extends ExpertTestCase {

    @Test
    public void homeShowsCountsAndOpensTheListsOnceCertified() throws Exception {
        Activity main = expertMain();
        last("mems/expert/home");
        // Each count is shown before its label, separated by two spaces.
        waitFor("counts", () -> shows(main, "2  待标记") && shows(main, "1  已标记"));
        assertTrue(shows(main, "张华医生 - 主任医师"));

        // Requests are cleared, so the user-info count below covers only the tap.
        backend.clearRequests();
        tap(main, R.id.tv_mark);
        Intent list = started(main);
        assertEquals(MarkUserListActivity.class.getName(), list.getComponent().getClassName());
        // The waiting list starts without an entity extra, while the marked list gets entity 2.
        assertFalse(list.hasExtra("entity"));
        // A tap on a gated button reads the user info once before it starts the list.
        assertEquals(1, requests("mems/user/info").size());
        tap(main, R.id.tv_view_mark);
        assertEquals(2, started(main).getIntExtra("entity", 0));

        // The list sends no page: the end of a full page (10 rows) must not fetch the same rows again.
        fullPage("mems/expert/userList");
        assertEquals(10, rowsAfterScrollingToEnd(start(list), R.id.rcv_user));
    }

    @Test
    public void emptyCountsHideTheirButtons() throws Exception {
        // A zero waiting count hides the mark button, while a nonzero marked count keeps the view
        // button visible.
        backend.put("mems/expert/home", "{\"countWaiting\": 0, \"counted\": 3}");
        Activity main = expertMain();
        waitFor("counts", () -> shows(main, "3  已标记"));
        assertTrue(shows(main, "0  待标记"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_mark).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_view_mark).getVisibility());
    }

    @Test
    public void certificationGatesTheButtons() throws Exception {
        Activity main = expertMain();
        // auditStatus 3 shows the review notice and starts nothing.
        userInfo(EXPERT, "auditStatus", "3");
        tap(main, R.id.tv_mark);
        waitFor("review dialog", () -> dialogShows("认证审核中，暂时无法使用该功能"));
        nothingStarted(main);
        dialog().dismiss();

        // auditStatus 2 sends the expert to authentication with auth_cation 3.
        userInfo(EXPERT, "auditStatus", "2");
        tap(main, R.id.tv_mark);
        Intent auth = started(main);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3, auth.getIntExtra("auth_cation", 0));

        // auditStatus 4 opens the failure screen with the reason, which is quoted because it is a
        // JSON string.
        userInfo(EXPERT, "auditStatus", "4", "auditReason", "\"资质照片不清晰\"");
        tap(main, R.id.tv_view_mark);
        Activity fail = next(main);
        assertTrue(fail instanceof AuthFailActivity);
        assertTrue(shows(fail, "资质照片不清晰"));
    }

    @Test
    public void waitingUserRecordsCanBeRemarked() throws Exception {
        // 关注 (4) is none of the dialog's marks: it opens with nothing chosen.
        backend.put("mems/expert/signRecordInfo", with(sample("mems/expert/signRecordInfo").getAsJsonObject(), "healthyStatus", "4").toString());
        // The waiting user's record list is requested with this user's id and status 1.
        Activity detail = waitingUser();
        Backend.Request signList = last("mems/expert/signList");
        assertEquals("P0001", signList.query.get("userId"));
        assertEquals("1", signList.query.get("status"));
        assertTrue(shows(detail, "血常规、常规体检"));
        assertTrue(shows(detail, "拟诊"));

        clickRow(root(detail), "高脂血症");
        // Tapping a record row fetches that record by its id before the dialog shows.
        assertEquals("mr1", last("mems/expert/signRecordInfo").query.get("id"));
        waitFor("record dialog", () -> dialog() != null && dialog().isShowing());
        Dialog dialog = dialog();
        View root = root(dialog);
        assertTrue(shows(root, "建议复查血脂"));
        assertTrue(shows(root, "血糖"));
        // After the answers are in, opening the dialog has sent no update.
        answersIn();
        assertEquals(0, requests("mems/expert/updateSignRecord").size());
        // With healthyStatus 4 none of the marks is chosen, so the check index is -1.
        assertEquals(-1, ((RadioGridView) dialog.findViewById(R.id.rgv_mark_type)).getCheckIndex());
        assertTrue(dialog.isShowing());
        // Choosing 高危 saves at once with healthyStatus 1 and closes the dialog.
        clickRow(root, "高危");
        Backend.Request update = last("mems/expert/updateSignRecord");
        assertEquals("1", update.query.get("healthyStatus"));
        assertEquals("mr1", update.query.get("id"));
        waitFor("saved", () -> !dialog.isShowing());
        assertEquals("修改成功", toast());
        assertTrue(shows(detail, "高危"));
    }

    @Test
    public void failedRemarkKeepsTheDialog() throws Exception {
        // A null answer makes the update fail, so the dialog has to stay open.
        backend.put("mems/expert/updateSignRecord", null);
        Activity detail = waitingUser();
        clickRow(root(detail), "高脂血症");
        waitFor("record dialog", () -> dialog() != null && dialog().isShowing());
        Dialog dialog = dialog();
        // The record's own mark (拟诊, 2) is chosen, and nothing is sent for it.
        answersIn();
        RadioGridView marks = (RadioGridView) dialog.findViewById(R.id.rgv_mark_type);
        // The record's healthyStatus 2 selects index 1, the second mark.
        assertEquals(1, marks.getCheckIndex());
        // Shown as chosen on this first open too.
        assertEquals(R.drawable.shape_green_stroke_radius4, shadowOf(marks.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(0, requests("mems/expert/updateSignRecord").size());
        clickRow(root(dialog), "健康");
        // The failed save still sends 健康 as status 3, and its error text appears on the detail
        // screen.
        assertEquals("3", last("mems/expert/updateSignRecord").query.get("healthyStatus"));
        waitFor("error", () -> shows(detail, "无此接口数据"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void markedUsersListTheirMarkedSets() throws Exception {
        // The marked user (status 2) answers with a single set that is already marked.
        backend.put("mems/expert/signList?status=2", "{\"userName\": \"孙丽\", \"userId\": \"P0002\", \"count\": 1,"
                + " \"recordList\": [{\"reportNames\": \"心电图\", \"createTime\": \"2024-03-02\", \"status\": 2, \"signId\": \"sg9\"}]}");
        Activity main = expertMain();
        tap(main, R.id.tv_view_mark);
        Activity list = next(main);
        assertEquals("2", last("mems/expert/userList").query.get("status"));
        waitFor("users", () -> shows(list, "孙丽"));
        assertTrue(shows(list, "已标记"));
        click(root(list), "查看详情");
        Activity detail = next(list);
        assertTrue(detail instanceof MarkUserDetailActivity);
        assertEquals("2", last("mems/expert/signList").query.get("status"));
        waitFor("sets", () -> shows(detail, "心电图"));
        // Only sets waiting for a mark open.
        clickRow(root(detail), "心电图");
        nothingStarted(detail);
    }

    /**
     * Parses the latest request to the path as JSON, for the checks on submitted bodies.
     */
    private JsonObject body(String path) {
        return json(last(path));
    }

    @Test
    public void confirmHealthy() throws Exception {
        Activity detail = markDetail();
        assertTrue(shows(detail, "城东社区医院"));
        // Confirming healthy sends only the set's signId, then closes the screen.
        tap(detail, R.id.tv_confirm_mark);
        click(dialogView(), "确认");
        assertEquals("sg1", last("mems/expert/confirmSign").query.get("signId"));
        waitFor("finish", detail::isFinishing);
        assertEquals("标记成功", toast());
    }

    @Test
    public void confirmedSetTakesNoOtherMark() throws Exception {
        // signState 2 stands for a set that is already marked: the confirm button hides and the
        // mark rows open nothing.
        backend.put("mems/expert/reportList", "{\"signState\": 2, \"userInfo\": {\"userName\": \"赵强\", \"orgName\": \"\"},"
                + " \"reportList\": [{\"healthReportId\": \"r1\", \"reportName\": \"动态心电报告\", \"reportType\": 1}],"
                + " \"healthyStatus\": {\"nz\": 1, \"gz\": 0, \"gw\": 0}}");
        Activity detail = markDetail();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm_mark).getVisibility());
        assertTrue(shows(detail.findViewById(R.id.kv_mark_impression), "已标记"));
        // All three mark rows are tapped, and none of them may start a screen.
        for (int id : new int[]{R.id.kv_mark_impression, R.id.kv_mark_high_risk, R.id.kv_mark_follow}) {
            tap(detail, id);
        }
        nothingStarted(detail);
    }

    @Test
    public void suspectedWithReferral() throws Exception {
        Activity detail = markDetail();
        tap(detail, R.id.kv_mark_impression);
        Activity first = next(detail);
        assertTrue(first instanceof AdvanceMarkFirstActivity);
        assertTrue(shows(first, "拟诊"));
        assertEquals("sg1", last("mems/expert/projectList").query.get("signId"));
        waitFor("projects", () -> shows(first, "血脂四项"));

        // The referral button checks for advice before it opens its dialog.
        tap(first, R.id.tv_suggestion_refer);
        assertEquals("请输入建议", toast());
        type(first, R.id.et_report_advice, "建议心内科就诊");
        // Going on without an intervention choice is refused.
        tap(first, R.id.tv_next_step);
        assertEquals("请选择干预建议", toast());
        tap(first, R.id.tv_suggestion_refer);
        View refer = dialogView();
        // Choosing actual diagnosis is sent as referralType 1.
        tap(refer, R.id.rb_actual_diagnose);
        tap(refer, R.id.tv_commit);
        JsonObject sent = body("mems/expert/submitSign");
        assertEquals("sg1", sent.get("signId").getAsString());
        assertEquals(2, sent.get("healthyStatus").getAsInt());
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals(1, sent.get("referralType").getAsInt());
        // The abnormal project ids are sent joined by commas.
        assertEquals("1,31", sent.get("abnormalProjectId").getAsString());
        assertEquals("建议心内科就诊", sent.get("proposalContent").getAsString());
        waitFor("finish", first::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** Picks the sub-project of 检验 / 血脂四项 in the project dialog of the current screen. */
    private void pickProject(Activity activity) {
        // Completing with nothing picked is tried first, to see the prompt.
        tap(activity, R.id.tv_add_project);
        Dialog pick = dialog();
        View root = root(pick);
        waitFor("categories", () -> shows(root, "检验"));
        tap(root, R.id.tv_complete);
        assertEquals("请选择进阶项目", toast());
        clickRow(root, "检验");
        clickRow(root, "血脂四项");
        // The sub-project 总胆固醇 is the one whose id, 311, shows up in the submitted project lists.
        clickRow(root, "总胆固醇");
        tap(root, R.id.tv_complete);
        assertFalse(pick.isShowing());
        waitFor("project row", () -> shows(activity, "总胆固醇"));
    }

    private String pickDate(Activity activity) {
        tap(activity, R.id.tv_time_range);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog months count from zero, so the 4 passed here is the fifth month, which
        // matches the string returned for callers to compare against.
        picker.updateDate(2030, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return "2030-05-20";
    }

    @Test
    public void highRiskWithProjectsAndDate() throws Exception {
        Activity detail = markDetail();
        tap(detail, R.id.kv_mark_high_risk);
        Activity first = next(detail);
        assertTrue(shows(first, "高危"));
        waitFor("projects", () -> shows(first, "血脂四项"));
        type(first, R.id.et_report_advice, "三个月后复查血脂");
        tap(first, R.id.tv_suggestion_project);
        tap(first, R.id.tv_next_step);
        Activity second = next(first);
        assertTrue(second instanceof AdvanceProjectSecondActivity);

        tap(second, R.id.tv_commit);
        assertEquals("请添加项目", toast());
        pickProject(second);
        // The optional project list is loaded with POST.
        assertEquals("POST", last("health/reportinfo/optionalProjectList").method);
        tap(second, R.id.tv_commit);
        assertEquals("请选择类型", toast());
        // Once recheck is chosen, each added project needs a time, and the prompt names the
        // project.
        tap(second, R.id.rb_recheck);
        tap(second, R.id.tv_commit);
        assertEquals("请选择总胆固醇复查时间", toast());
        String date = pickDate(second);
        assertTrue(shows(second, date));
        tap(second, R.id.tv_commit);

        JsonObject sent = body("mems/expert/submitSign");
        assertEquals("sg1", sent.get("signId").getAsString());
        assertEquals(1, sent.get("healthyStatus").getAsInt());
        // A high-risk mark is sent as healthyStatus 1 with interveneType 2.
        assertEquals(2, sent.get("interveneType").getAsInt());
        assertEquals("三个月后复查血脂", sent.get("proposalContent").getAsString());
        JsonObject project = sent.getAsJsonArray("signProjectList").get(0).getAsJsonObject();
        assertEquals(311, project.get("projectIds").getAsInt());
        assertEquals(date, project.get("proposalTime").getAsString());
        // Submitting closes both steps of the flow.
        waitFor("finish", () -> second.isFinishing() && first.isFinishing());
        assertEquals("提交成功", toast());
    }

    @Test
    public void followUp() throws Exception {
        Activity detail = markDetail();
        tap(detail, R.id.kv_mark_follow);
        Activity follow = next(detail);
        assertTrue(follow instanceof FollowMarkActivity);
        assertEquals("sg1", last("mems/expert/projectList").query.get("signId"));
        waitFor("projects", () -> shows(follow.findViewById(R.id.tag_recheck_project), "血脂四项"));

        tap(follow, R.id.tv_confirm_mark);
        assertEquals("请输入建议", toast());
        type(follow, R.id.et_report_advice, "关注血脂变化");
        tap(follow, R.id.tv_confirm_mark);
        assertEquals("请选择复查项目", toast());
        // The tag selects the existing recheck project, which becomes the first list entry with id
        // 31; the picked project follows as the second entry with its date.
        click(follow.findViewById(R.id.tag_recheck_project), "血脂四项");
        pickProject(follow);
        tap(follow, R.id.tv_confirm_mark);
        assertEquals("请选择总胆固醇复查时间", toast());
        String date = pickDate(follow);
        tap(follow, R.id.tv_confirm_mark);

        JsonObject sent = body("mems/expert/submitSign");
        // A follow-up mark is sent as healthyStatus 4.
        assertEquals(4, sent.get("healthyStatus").getAsInt());
        assertEquals(2, sent.get("interveneType").getAsInt());
        assertEquals("1,31", sent.get("abnormalProjectId").getAsString());
        assertEquals(31, sent.getAsJsonArray("signProjectList").get(0).getAsJsonObject().get("projectIds").getAsInt());
        JsonObject added = sent.getAsJsonArray("signProjectList").get(1).getAsJsonObject();
        assertEquals(311, added.get("projectIds").getAsInt());
        assertEquals(date, added.get("proposalTime").getAsString());
        waitFor("finish", follow::isFinishing);
        assertEquals("提交成功", toast());
    }
}
