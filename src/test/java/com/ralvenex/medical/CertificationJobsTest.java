/*
 * Drives the certification flow end to end in Robolectric. A login leads to the occupation choice,
 * where the certification form is filled in and checked. Photos are then picked and uploaded, and
 * the submitted body is compared with what the backend recorded. The private helpers link
 * activities by reading the intent an activity started, starting that intent and sending its
 * result back with returnResult. Each helper must therefore run while its source activity is the
 * one waiting for that result. Later tests set the stored audit status per user with userInfo to
 * reach the success, failure and under-review screens.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.OccupationTypeActivity;
import com.ralvenex.medical.mvp.ui.activity.department.DepartmentListActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.LastAuthenticationActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.NextMessageActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;

/** Choose an occupation, certification, the certification result. */
public class CertificationJobsTest extends ProfileJobsCase {

    /** A hospital row opens its detail; "选择" there returns it to the list, which hands it on to its caller. */
    private void pickHospital(Activity list, String name) {
        tap(list, name);
        // The detail's request intent is kept so that its result can later go back to the list as
        // the answer to this exact request.
        Intent detailRequest = started(list);
        Activity detail = start(detailRequest);
        waitFor("hospital detail", () -> shows(detail, name));
        // Guards against a hospital field that is shown as the literal text "null".
        assertFalse(shows(detail, "null"));
        tap(detail, "选择");
        // Order matters here: the detail's result must reach the list first, because chooseUnit
        // then forwards the list's own result to the certification screen.
        returnResult(detail, list, detailRequest);
    }

    /** The unit row of the certification screen opens the hospital list, where the named hospital is chosen. */
    private void chooseUnit(Activity auth, String name) {
        tap(auth, R.id.ll_doctor_authentication);
        Intent listRequest = started(auth);
        Activity list = start(listRequest);
        assertTrue(list instanceof DepartmentListActivity);
        waitFor("hospitals", () -> shows(list, name));
        pickHospital(list, name);
        // Only after the list holds its hospital does its result go back to the certification
        // screen, which then shows the name in tv_doctor_authentication.
        returnResult(list, auth, listRequest);
    }

    /** The ID card's two sides and a qualification photo, each from the gallery. */
    private void addPhotos(Activity photos) throws IOException {
        // Each fixed ID card cell opens a choice dialog. The gallery option is picked there, and
        // pickFromGallery answers the picker with the named picture. Front, back and licence
        // become three separate uploads, which the first test counts.
        tap(photos, R.id.rl_next_front);
        assertTrue(shows(dialogView(), "身份证正面"));
        tap(dialogView(), "从相册选择");
        pickFromGallery(photos, picture("front.png"));
        tap(photos, R.id.rl_reverse);
        tap(dialogView(), "从相册选择");
        pickFromGallery(photos, picture("back.png"));
        // The "+" cell adds qualification photos, unlike the two fixed ID card cells before it.
        tap(photos, "+");
        assertTrue(shows(dialogView(), "职业资格证"));
        tap(dialogView(), "从相册选择");
        pickFromGallery(photos, picture("licence.png"));
    }

    /** Answers the camera that the picker stand-in opened: a picture is written to the file behind its output Uri. */
    private void takePicture(Activity activity) throws IOException {
        Intent request = started(activity);
        // The camera intent must be the last one the activity started, and its EXTRA_OUTPUT Uri
        // names where the app expects the picture to be.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // file_paths.xml's external_files root
        File file = new File(activity.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
        // A few bytes are written so the file exists and is not empty before the result is
        // delivered.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        // RESULT_OK comes with no data intent, so the app has to read the picture from the output
        // Uri it chose itself.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // Running the looper lets the activity finish handling the result before the caller taps
        // again.
        idle();
    }

    @Test
    public void newUserChoosesDoctorAndCertifies() throws Exception {
        // A user with no role lands on the occupation choice after logging in.
        Activity login = loginWithPassword(NEW_USER, "new12345");
        Activity occupation = next(login);
        assertTrue(occupation instanceof OccupationTypeActivity);
        tap(occupation, "医生");
        tap(occupation, "下一步");
        assertTrue(occupation.isFinishing());
        Activity auth = next(occupation);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(shows(auth, "医生认证"));

        // The hospital from the list, the department from its dialog, the title from the list.
        chooseUnit(auth, "城东社区医院");
        assertEquals("城东社区医院", text(auth, R.id.tv_doctor_authentication));
        tap(auth, R.id.ll_select_administrative);
        waitFor("departments", () -> dialogShows("全科"));
        // The department dialog is loaded for the chosen hospital. The dept/list call carries its
        // orgId, org1, which the submit body later repeats as organization.
        assertEquals("org1", call("dept/list").query.get("orgId"));
        tap(dialogView(), "全科");
        assertEquals("全科", text(auth, R.id.tv_select_administrative));
        tap(auth, R.id.ll_select_professional);
        tap(dialogView(), "主治医师");
        assertEquals("主治医师", text(auth, R.id.tv_select_doctor));
        // et_phone holds the name on this screen, as the name field of the submit body shows.
        type(auth, R.id.et_phone, "陈静");
        type(auth, R.id.et_identity_card, "110101199003071233");
        type(auth, R.id.et_desc, "全科门诊十年");
        tap(auth, "下一步");

        // The ID card sides and a qualification photo through the picker, then submit.
        Activity photos = next(auth);
        assertTrue(photos instanceof NextMessageActivity);
        addPhotos(photos);
        tap(photos, "提交");
        waitFor("submitted", () -> photos.isFinishing());

        // Three uploads take place before the submission, one for each photo.
        List<Backend.Request> uploads = requests("upload/uploadFiles");
        assertEquals(3, uploads.size());
        Backend.Request submit = call("mems/user/authentication");
        JsonObject body = json(submit);
        // Type 1 follows from choosing 医生; the expert test expects 3.
        assertEquals(1, body.get("type").getAsInt());
        assertEquals("陈静", body.get("name").getAsString());
        assertEquals("110101199003071233", body.get("idNumber").getAsString());
        assertEquals("org1", body.get("organization").getAsString());
        assertEquals("11", body.get("deptId").getAsString());
        assertEquals("主治医师", body.get("titleStr").getAsString());
        assertEquals("全科门诊十年", body.get("content").getAsString());
        // The ID card ids are joined with a comma, front first, then back. uploaded(name) gives
        // the id the backend assigned to that picture.
        assertEquals(uploaded("front.png") + "," + uploaded("back.png"), body.get("idNumberFileIds").getAsString());
        assertEquals(uploaded("licence.png"), body.get("qualificationsFileIds").getAsString());
        // The token from the login is sent as a bearer Authorization header.
        assertEquals("Bearer tok-new", submit.header("Authorization"));

        Activity last = next(photos);
        assertTrue(last instanceof LastAuthenticationActivity);
        assertTrue(shows(last, "医生认证"));
        // tv_submit_message leads on to the doctor's main screen.
        tap(last, R.id.tv_submit_message);
        assertTrue(next(last) instanceof DoctorMainActivity);
    }

    @Test
    public void certificationChecksEachStepAndServerError() throws Exception {
        Activity login = loginWithPassword(NEW_USER, "new12345");
        Activity occupation = next(login);
        tap(occupation, "专家");
        tap(occupation, "下一步");
        Activity auth = next(occupation);
        assertTrue(shows(auth, "专家认证"));

        // Each 下一步 tap stops at the first empty or invalid field, in a fixed order: unit, title,
        // department, name, ID number, profile. The toast names that field.
        tap(auth, "下一步");
        assertEquals("请选择工作单位", toast());
        // The department row will not open until a unit has been chosen.
        tap(auth, R.id.ll_select_administrative);
        assertEquals("请先选择工作单位", toast());
        chooseUnit(auth, "市第一医院");
        tap(auth, "下一步");
        assertEquals("请选择职称", toast());
        tap(auth, R.id.ll_select_professional);
        tap(dialogView(), "主任医师");
        tap(auth, "下一步");
        assertEquals("请选择所在科室", toast());
        tap(auth, R.id.ll_select_administrative);
        waitFor("departments", () -> dialogShows("心内科"));
        tap(dialogView(), "心内科");
        tap(auth, "下一步");
        assertEquals("请输入姓名", toast());
        type(auth, R.id.et_phone, "周岩");
        tap(auth, "下一步");
        assertEquals("请输入身份证号", toast());
        // This number differs from the valid one only in its last character, and that is enough to
        // fail the ID check.
        type(auth, R.id.et_identity_card, "110101199003071234");
        tap(auth, "下一步");
        assertEquals("身份证无效，不是合法的身份证号码", toast());
        type(auth, R.id.et_identity_card, "110101199003071233");
        tap(auth, "下一步");
        assertEquals("请输入个人简介", toast());
        type(auth, R.id.et_desc, "心内科主任");
        tap(auth, "下一步");

        Activity photos = next(auth);
        assertTrue(shows(photos, "专家认证"));
        tap(photos, "提交");
        // With no photos at all, the submission is refused on the spot.
        assertEquals("请上传证件照片", toast());
        tap(photos, R.id.rl_next_front);
        tap(dialogView(), "从相册选择");
        pickFromGallery(photos, picture("front.png"));
        tap(photos, R.id.rl_reverse);
        tap(dialogView(), "从相册选择");
        pickFromGallery(photos, picture("back.png"));
        tap(photos, "提交");
        assertEquals("请选择资格证照片！", toast());
        // Missing qualification photos stop the submission before any upload, so nothing has
        // reached upload/uploadFiles yet.
        assertTrue(requests("upload/uploadFiles").isEmpty());

        // The server refuses the submission: its message shows and the screen stays.
        backend.put("mems/user/authentication", null);
        tap(photos, "+");
        tap(dialogView(), "从相册选择");
        // Two pictures in one gallery pick become two qualification photos.
        pickFromGallery(photos, picture("a.png"), picture("b.png"));
        // A photo from the camera joins the two.
        tap(photos, "+");
        tap(dialogView(), "拍照");
        takePicture(photos);
        tap(photos, "提交");
        waitFor("server error", () -> shows(photos, "无此接口数据"));
        // There are five uploads: the two ID sides, the two gallery pictures and the camera
        // picture.
        assertEquals(5, requests("upload/uploadFiles").size());
        JsonObject body = json(call("mems/user/authentication"));
        assertEquals(3, body.get("type").getAsInt());
        assertEquals("org2", body.get("organization").getAsString());
        assertEquals("21", body.get("deptId").getAsString());
        // The qualification ids follow the order in which the photos were added, with the camera
        // picture last.
        assertEquals(uploaded("a.png") + "," + uploaded("b.png") + "," + uploaded(".jpg"), body.get("qualificationsFileIds").getAsString());
        assertTrue(!photos.isFinishing());
    }

    @Test
    public void doctorAndNurseSeeTheirCertification() throws Exception {
        Activity main = profile(DOCTOR);
        waitFor("status", () -> shows(main, "已认证"));
        tap(main, R.id.stv_me_report);
        Activity result = next(main);
        assertTrue(result instanceof AuthenticationSuccessActivity);
        assertTrue(shows(result, "李明"));
        assertTrue(shows(result, "主治医师"));
        assertTrue(shows(result, "城东社区医院"));
        assertTrue(shows(result, "全科"));
        // The ID number is shown in groups of four after an "ID：" prefix.
        assertTrue(shows(result, "ID：1101 0119 8001 0100 11"));

        // The nurse's row goes through the login check, which reloads the status first.
        Activity person = profile(NURSE);
        waitFor("status", () -> shows(person, "已认证"));
        // Clearing the recorded requests lets the count below see only the calls made by this tap.
        backend.clearRequests();
        tap(person, R.id.stv_person_authentication);
        waitFor("result", () -> shadowOf(person).peekNextStartedActivity() != null);
        // Exactly one user info reload happens before the result screen opens.
        assertEquals(1, requests("mems/user/info").size());
        Activity nurseResult = next(person);
        assertTrue(nurseResult instanceof AuthenticationSuccessActivity);
        assertTrue(shows(nurseResult, "王芳"));
        assertTrue(!shows(nurseResult, "护理部"));
    }

    @Test
    public void failedCertificationShowsReasonAndCertifiesAgain() throws Exception {
        // The values are raw JSON, so the reason needs its own quotes while the status does not.
        // Status 4 leads to the failure screen.
        userInfo(DOCTOR, "auditStatus", "4", "auditReason", "\"证件照片不清晰\"");
        Activity main = profile(DOCTOR);
        waitFor("status", () -> shows(main, "认证失败"));
        tap(main, R.id.stv_me_report);
        Activity fail = next(main);
        assertTrue(fail instanceof AuthFailActivity);
        assertTrue(shows(fail, "证件照片不清晰"));
        tap(fail, "重新认证");
        // 重新认证 closes the failure screen as it opens certification.
        assertTrue(fail.isFinishing());
        Activity auth = next(fail);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(shows(auth, "医生认证"));

        // What is picked again replaces the stored unit, title and department; a new unit drops the old department.
        chooseUnit(auth, "市第一医院");
        tap(auth, R.id.ll_select_professional);
        tap(dialogView(), "主任医师");
        type(auth, R.id.et_identity_card, "110101199003071233");
        type(auth, R.id.et_desc, "心内科主任");
        tap(auth, "下一步");
        assertEquals("请选择所在科室", toast());
        tap(auth, R.id.ll_select_administrative);
        waitFor("departments", () -> dialogShows("心内科"));
        tap(dialogView(), "心内科");
        // No name was typed in this test, yet this step passes, so the name comes back from the
        // earlier certification.
        tap(auth, "下一步");
        Activity photos = next(auth);
        addPhotos(photos);
        tap(photos, "提交");
        JsonObject body = json(call("mems/user/authentication"));
        // org2 and 21 belong to the newly chosen unit and department, not to the stored ones.
        assertEquals("org2", body.get("organization").getAsString());
        assertEquals("21", body.get("deptId").getAsString());
        assertEquals("主任医师", body.get("titleStr").getAsString());
    }

    @Test
    public void expertCertificationRowFollowsStatus() throws Exception {
        // Under review: the login check shows a notice and opens nothing.
        userInfo(EXPERT, "auditStatus", "3");
        Activity main = profile(EXPERT);
        waitFor("status", () -> shows(main, "审核中"));
        tap(main, R.id.stv_me_auth);
        waitFor("notice", () -> dialogShows("认证审核中"));
        nothingStarted(main);

        // Not certified: the row leads to the expert's certification.
        userInfo(EXPERT, "auditStatus", "2");
        // Only the backend's status changed, with no new profile screen. The tap reloads the
        // status, so the new value decides where the row leads.
        tap(main, R.id.stv_me_auth);
        waitFor("certification", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity auth = next(main);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(shows(auth, "专家认证"));
    }
}
