/*
 * Tests of screens the app's normal flows don't start. Each test opens one from the doctor's main
 * screen, either by a RouterUtils starter through opened() or by an explicit intent.
 * declaredAndStarted then checks that the manifest declares the activity and that it does not
 * finish right away, and the test checks a little of its content. DepartDetailActivity is reached
 * through the department list, where its chosen result is handed back and passed on to the caller.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.ui.activity.department.DepartDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.AcceptDetailsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.AcceptPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.BloodRuleActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.PissRuleActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.WithDrawActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleEditActivity;
import com.ralvenex.medical.mvp.ui.fragment.HealthQuestionnaireFragment;
import com.ralvenex.medical.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Screens nothing in the first commit starts: each is declared and opens, from its RouterUtils starter where
 * there is one; DepartDetailActivity is joined where its result is handled (the department list).
 */
public class UnreachedScreensTest extends AppTestCase {

    /**
     * The doctor's main screen, set up again before each test as the screen the intents start
     * from.
     */
    private Activity main;

    @Before
    public void doctorMain() throws Exception {
        main = next(launchAs(DOCTOR));
        idle();
        // Emptying the record of started activities makes the next started intent read by a test
        // the one its own starter sent.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Runs the starter from the current screen, checks the manifest declares what it starts, and starts it. */
    private Activity opened(Runnable starter) throws Exception {
        // The starters take no context, so they start from whichever screen is current; the intent
        // is then read from the application's record.
        starter.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return declaredAndStarted(intent);
    }

    private Activity declaredAndStarted(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // getActivityInfo throws NameNotFoundException for an undeclared component, so a missing
        // declaration fails the test here.
        assertNotNull(component + " declared", RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(component, 0));
        Activity screen = start(intent);
        // A screen that finishes while starting, for instance on a missing extra, fails here.
        assertTrue(!screen.isFinishing());
        return screen;
    }

    private static int rows(Activity screen, int listId) {
        // The row count comes from the list's adapter, so it counts bound items and not visible
        // views.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void transferOpensWithItsThreeTabs() throws Exception {
        Activity transfer = opened(RouterUtils::startTransferActivity);
        assertTrue(shows(transfer, "待接收") && shows(transfer, "已发起") && shows(transfer, "已分配"));
    }

    @Test
    public void singlePatientReportOpensWithItsRows() throws Exception {
        Activity report = opened(RouterUtils::startSinglePatientReportActivity);
        // The single-patient report opens with 10 rows in its list.
        assertEquals(10, rows(report, R.id.rcv_single_patients_report));
    }

    @Test
    public void sideslipMenuOpensAndItsCardOpensTheRightMenu() throws Exception {
        Activity menu = opened(RouterUtils::startSideslipActivity);
        // Clicking the nurse card opens the drawer on the right. settle runs the slide's frames so
        // isDrawerOpen sees the end state.
        menu.findViewById(R.id.cv_nurse).performClick();
        DrawerLayout drawer = menu.findViewById(R.id.id_drawerLayout);
        settle(menu); // the frames of the drawer's slide
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void acceptPatientsShowsThePatientAndOpensAcceptDetails() throws Exception {
        // The patient ID goes in as the "exam_entity" extra and must reach "patient/patientInfo"
        // as the patientId query.
        Activity accept = declaredAndStarted(new Intent(main, AcceptPatientsActivity.class).putExtra("exam_entity", "P0001"));
        waitFor("patient", () -> shows(accept, "赵强"));
        assertEquals("P0001", requests("patient/patientInfo").get(0).query.get("patientId"));
        accept.findViewById(R.id.tv_accept_patients).performClick();
        idle();
        // The accept button starts AcceptDetailsActivity, which must also be declared and must
        // stay open.
        assertTrue(declaredAndStarted(shadowOf(accept).getNextStartedActivity()) instanceof AcceptDetailsActivity);
    }

    @Test
    public void bloodRuleOpens() throws Exception {
        assertTrue(opened(RouterUtils::startBloodRuleActivity) instanceof BloodRuleActivity);
    }

    @Test
    public void pissRuleOpens() throws Exception {
        assertTrue(opened(RouterUtils::startPissRuleActivity) instanceof PissRuleActivity);
    }

    @Test
    public void scheduleEditOpensWithMorningAndAfternoonAndDeletes() throws Exception {
        Activity edit = declaredAndStarted(new Intent(main, ScheduleEditActivity.class));
        assertTrue(shows(edit, "上午") && shows(edit, "下午"));
        // Deleting the schedule calls "workcalendar/unSchedule" and then finishes the edit screen.
        edit.findViewById(R.id.tv_del_schedule).performClick();
        waitFor("deleted", edit::isFinishing);
        assertTrue(answered("workcalendar/unSchedule"));
    }

    @Test
    public void withDrawOpens() throws Exception {
        Activity withDraw = declaredAndStarted(new Intent(main, WithDrawActivity.class));
        // The withdraw screen opens with its amount field.
        assertNotNull(withDraw.findViewById(R.id.et_money));
    }

    @Test
    public void departmentListRowOpensDetailWhoseChoiceReturnsToTheCaller() throws Exception {
        // Passing true starts the department list for a result from the main screen, so it is read
        // from the for-result record.
        RouterUtils.startDepartmentListActivity(true);
        Activity list = declaredAndStarted(shadowOf(main).getNextStartedActivityForResult().intent);
        waitFor("hospitals", () -> shows(list, "市第一医院"));
        // The row (the name's item view) is tapped.
        ((View) texts(root(list), "市第一医院").get(0).getParent()).performClick();
        idle();
        ShadowActivity.IntentForResult forDetail = shadowOf(list).getNextStartedActivityForResult();
        // The list starts the detail for a result with request code 101.
        assertEquals(101, forDetail.requestCode);
        Intent detailIntent = forDetail.intent;
        Activity detail = declaredAndStarted(detailIntent);
        assertTrue(detail instanceof DepartDetailActivity);
        waitFor("detail", () -> answered("upms/sysInstitution/info/org2"));
        waitFor("detail shown", () -> shows(detail, "北大街2号"));
        detail.findViewById(R.id.tv_choose).performClick();
        idle();
        assertTrue(detail.isFinishing());
        Intent chosen = shadowOf(detail).getResultIntent();
        // The detail's result code and intent are handed to the list by hand, with the same intent
        // the list started, as the result of request 101.
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), chosen);
        idle();
        assertTrue(list.isFinishing());
        // The list finishes with a "depart_entity" whose name is the hospital chosen in the
        // detail.
        assertEquals("市第一医院", ((DepartmentEntity) shadowOf(list).getResultIntent()
                .getSerializableExtra("depart_entity")).name);
    }

    @Test
    public void healthQuestionnaireFragmentLoadsItsQuestions() throws Exception {
        // The questionnaire answer holds one question with two answers, and its text must show
        // once the fragment has loaded.
        backend.put("evaluate/patientQuestionnaire", "[{\"questionId\": \"1\", \"questionContent\": \"您是否吸烟？\", "
                + "\"type\": 1, \"isInput\": 0, \"answerList\": [{\"answerId\": \"a\", \"answerContent\": \"是\"}, "
                + "{\"answerId\": \"b\", \"answerContent\": \"否\"}]}]");
        ((BaseSupportActivity<?>) main).start(HealthQuestionnaireFragment.newInstance("1"));
        waitFor("questions", () -> shows(main, "您是否吸烟？"));
        assertTrue(answered("evaluate/patientQuestionnaire"));
    }
}
