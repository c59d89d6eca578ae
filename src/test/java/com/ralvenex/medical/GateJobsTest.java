package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The aspects' gates as the pre-woven code calls them. The permission gate (granted proceeds, denied and
 * required blocks) is driven by UpdateJobsTest's download.
 */
public class GateJobsTest extends AppTestCase {

    /** The server's certification state of the sample doctor (and the reason of a refusal). */
    private void doctorCertification(int status) throws Exception {
        JsonArray users = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SAMPLE_DATA)), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("users");
        for (JsonElement user : users) {
            if (DOCTOR.equals(user.getAsJsonObject().get("phone").getAsString())) {
                JsonObject info = user.getAsJsonObject().getAsJsonObject("info");
                info.addProperty("auditStatus", status);
                info.addProperty("auditReason", "执业证书不清晰");
            }
        }
        backend.put("users", users.toString());
    }

    /** The doctor's home: taps "我的患者" (a gated tile) and waits for the gate's answer, which needs the user info. */
    private Activity tapMyPatients(Activity main) {
        int before = (int) backend.requests().stream().filter(r -> r.path.endsWith("mems/user/info")).count();
        main.findViewById(R.id.tv_my_patients).performClick();
        waitFor("user info", () -> backend.requests().stream().filter(r -> r.path.endsWith("mems/user/info")).count() > before);
        idle();
        return main;
    }

    private Intent started(Activity from) {
        waitFor("a start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void certifiedDoctorPassesAndOthersAreStopped() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        idle();
        shadowOf(main).clearNextStartedActivities();
        tapMyPatients(main);
        assertEquals(DoctorPatientsActivity.class.getName(), started(main).getComponent().getClassName());

        doctorCertification(3);
        tapMyPatients(main);
        waitFor("under review", () -> dialog() != null && dialog().isShowing()
                && shows(dialog().getWindow().getDecorView(), "认证审核中，暂时无法使用该功能"));
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(dialog().getWindow().getDecorView(), "知道了");

        doctorCertification(2);
        tapMyPatients(main);
        ShadowActivity.IntentForResult auth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(103, auth.requestCode);
        assertEquals(1, auth.intent.getIntExtra("auth_cation", -1));
        shadowOf(main).clearNextStartedActivities();

        doctorCertification(4);
        tapMyPatients(main);
        Intent refused = started(main);
        assertEquals(AuthFailActivity.class.getName(), refused.getComponent().getClassName());
        VerifyEntity reason = (VerifyEntity) refused.getSerializableExtra("entity");
        assertEquals("执业证书不清晰", reason.remark);
        assertEquals(1, reason.roleType);
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        RouterUtils.LOGIN_FLAG = false;
        Activity main = next(launchAs(DOCTOR));
        idle();
        UserUtils.getInstance().clearUser();
        main.findViewById(R.id.tv_my_patients).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void secondTapWithinTheWindowIsDropped() throws Exception {
        Activity main = next(launchAs(NURSE));
        idle();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fl_nurse_message).performClick();
        idle();
        main.findViewById(R.id.fl_nurse_message).performClick();
        idle();
        Thread.sleep(450);
        main.findViewById(R.id.fl_nurse_message).performClick();
        idle();
        int messages = 0;
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (MessageActivity.class.getName().equals(intent.getComponent().getClassName())) {
                messages++;
            }
        }
        assertEquals(2, messages);
    }
}
