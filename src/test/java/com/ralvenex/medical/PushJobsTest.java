/*
 * Tests of JPush wiring. The device's registration ID must reach the backend twice: as the
 * "jpushId" query of the token request at login, and again in a POST to "mems/saveJPushId" once
 * the doctor's main screen opens. An opened notification starts the message inbox only when a user
 * is logged in. A custom message must end up in the "JPush" log.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

public class PushJobsTest extends AppTestCase {

    @Test
    public void registrationIdReachesBackendAtLoginAndFromDoctorHome() {
        Activity login = loginWithPassword(DOCTOR, "doc12345");
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // last returns the most recent request to the path, here the password login's token
        // request.
        assertEquals(id, last("oauth/token").query.get("jpushId"));

        Activity main = next(login);
        assertTrue(main instanceof DoctorMainActivity);
        Backend.Request saved = last("mems/saveJPushId");
        assertEquals("POST", saved.method);
        assertEquals(id, saved.query.get("pushId"));
        assertTrue(saved.header("Authorization").endsWith("tok-doctor"));
    }

    @Test
    public void openedNotificationShowsMessagesOnlyWhenLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        // Clearing the record of started activities means only what the push itself starts is
        // looked at.
        shadowOf(app).clearNextStartedActivities();
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "新的预约");
        idle();
        // With no one logged in, opening the notification starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Logged in as an expert: back from the inbox leads to the expert's main screen.
        launchAs(EXPERT);
        shadowOf(app).clearNextStartedActivities();
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "新的预约");
        idle();
        // Logged in, the same push starts MessageActivity from the current screen.
        Activity messages = next(current());
        assertTrue(messages instanceof MessageActivity);
        messages.onBackPressed();
        idle();
        // Back from the inbox starts ExpertMainActivity and finishes the inbox, because the
        // logged-in role is the expert.
        assertEquals(ExpertMainActivity.class.getName(), started(messages).getComponent().getClassName());
        assertTrue(messages.isFinishing());
    }

    @Test
    public void customMessageIsReceived() throws Exception {
        launchAs(NURSE);
        ShadowLog.clear();
        push(JPushInterface.KIND_MESSAGE, "订单已更新");
        idle();
        // The custom message's text must appear in a log entry with the tag "JPush".
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.contains("订单已更新")));
    }
}
