package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;

import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

public class PushJobsTest extends AppTestCase {

    private Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Delivers the push stand-in's broadcast to the receivers the manifest declares for it, as the system
     * does (Robolectric registers no manifest receivers in binary-resource mode).
     */
    private static void push(String kind, String message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, kind)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        for (ResolveInfo info : receivers) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }

    /** Waits until the activity has started another one (it may wait for an answer first), and starts it. */
    private Activity nextWhenStarted(Activity from) {
        waitFor("a start from " + from, () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    @Test
    public void registrationIdReachesBackendAtLoginAndFromDoctorHome() {
        Activity login = launch();
        click(dialog().getWindow().getDecorView(), "同意");
        login.findViewById(R.id.tv_login_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(DOCTOR);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("doc12345");
        login.findViewById(R.id.tv_profile).setSelected(true);
        login.findViewById(R.id.tv_login_btn).performClick();
        waitFor("login", () -> UserUtils.getInstance().isLogin());
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertEquals(id, last("oauth/token").query.get("jpushId"));

        Activity main = nextWhenStarted(login);
        assertTrue(main instanceof DoctorMainActivity);
        waitFor("push id saved", () -> last("mems/saveJPushId") != null);
        Backend.Request saved = last("mems/saveJPushId");
        assertEquals("POST", saved.method);
        assertEquals(id, saved.query.get("pushId"));
        assertTrue(saved.header("Authorization").endsWith("tok-doctor"));
    }

    @Test
    public void openedNotificationShowsMessagesOnlyWhenLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        shadowOf(app).clearNextStartedActivities();
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "新的预约");
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        Activity login = launchAs(DOCTOR);
        next(login);
        shadowOf(app).clearNextStartedActivities();
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "新的预约");
        idle();
        Activity messages = next(current());
        assertTrue(messages instanceof MessageActivity);
    }

    @Test
    public void customMessageIsReceived() throws Exception {
        launchAs(NURSE);
        ShadowLog.clear();
        push(JPushInterface.KIND_MESSAGE, "订单已更新");
        idle();
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.contains("订单已更新")));
    }
}
