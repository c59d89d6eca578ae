/*
 * Each test launches a role's main screen from a stored login, taps a gated entry, and checks
 * where the gate sends the user. The doctor gate decides from the server's audit status, so
 * tapMyPatients() waits for a new user-info request, and doctorCertification() must change that
 * info before the tap. Besides the passing default, the cases cover audit statuses 3, 2 and 4, a
 * cleared login, and repeated taps on a nurse tile within a short window.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthFailActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The aspects' gates as the pre-woven code calls them. The permission gate (granted proceeds, denied and
 * required blocks) is driven by UpdateJobsTest's download.
 */
public class GateJobsTest extends AppTestCase {

    /** The server's certification state of the sample doctor (and the reason of a refusal). */
    private void doctorCertification(int status) throws Exception {
        // The reason is passed with its JSON quotes, while the status goes in as a bare number
        // string.
        userInfo(DOCTOR, "auditStatus", String.valueOf(status), "auditReason", "\"执业证书不清晰\"");
    }

    /** The doctor's home: taps "我的患者" (a gated tile) and waits for the gate's answer, which needs the user info. */
    private Activity tapMyPatients(Activity main) {
        // The count is taken first so the wait needs a request made by this tap, not one left over
        // from the launch.
        int before = requests("mems/user/info").size();
        main.findViewById(R.id.tv_my_patients).performClick();
        waitFor("user info", () -> requests("mems/user/info").size() > before);
        answersIn();
        return main;
    }

    @Test
    public void certifiedDoctorPassesAndOthersAreStopped() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        idle();
        // Intents started during the launch are cleared so that started() sees only what the tap
        // produced.
        shadowOf(main).clearNextStartedActivities();
        tapMyPatients(main);
        assertEquals(DoctorPatientsActivity.class.getName(), started(main).getComponent().getClassName());

        doctorCertification(3);
        tapMyPatients(main);
        waitFor("under review", () -> dialogShows("认证审核中，暂时无法使用该功能"));
        nothingStarted(main);
        click(dialogView(), "知道了");

        doctorCertification(2);
        tapMyPatients(main);
        // Status 2 must start authentication for a result, with request code 103 and auth_cation
        // 1.
        ShadowActivity.IntentForResult auth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(103, auth.requestCode);
        assertEquals(1, auth.intent.getIntExtra("auth_cation", -1));
        // The queued intent is cleared so the next case's started() does not pick it up.
        shadowOf(main).clearNextStartedActivities();

        doctorCertification(4);
        tapMyPatients(main);
        Intent refused = started(main);
        assertEquals(AuthFailActivity.class.getName(), refused.getComponent().getClassName());
        VerifyEntity reason = (VerifyEntity) refused.getSerializableExtra("entity");
        // Status 4 must open the refusal screen, carrying the stored reason and role type 1.
        assertEquals("执业证书不清晰", reason.remark);
        assertEquals(1, reason.roleType);
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        idle();
        // With the stored user cleared, the tap must lead to the login screen, and
        // nothingStarted() confirms that no second screen follows.
        UserUtils.getInstance().clearUser();
        main.findViewById(R.id.tv_my_patients).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        nothingStarted(main);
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
        // Sleeping 450 ms puts the third tap beyond the window in which the second tap was
        // dropped.
        Thread.sleep(450);
        main.findViewById(R.id.fl_nurse_message).performClick();
        idle();
        int messages = 0;
        // Every started intent is drained and only MessageActivity ones are counted: the first and
        // third taps, so 2.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (MessageActivity.class.getName().equals(intent.getComponent().getClassName())) {
                messages++;
            }
        }
        assertEquals(2, messages);
    }
}
