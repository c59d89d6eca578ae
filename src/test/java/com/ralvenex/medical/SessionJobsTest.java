package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.SPUtils;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.Backend;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SessionJobsTest extends AppTestCase {

    private List<Backend.Request> requests(String path) {
        return backend.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    /** The pull-to-refresh layout keeps its indicator up for a while (postDelayed): the clock runs while waiting. */
    private void waitRunningClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void tokenAndSessionCookieRideOnEveryRequest() {
        Activity login = launch();
        click(dialog().getWindow().getDecorView(), "同意");
        login.findViewById(R.id.tv_login_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(NURSE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("nurse123");
        login.findViewById(R.id.tv_profile).setSelected(true);
        login.findViewById(R.id.tv_login_btn).performClick();
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login);
        waitFor("the main screen's calls", () -> !requests("serviceOrder/list").isEmpty());

        List<Backend.Request> all = backend.requests();
        assertTrue(all.get(0).path.endsWith("oauth/token"));
        assertNull(all.get(0).header("Authorization"));
        for (Backend.Request r : all.subList(1, all.size())) {
            if (!r.path.startsWith("/doctorapp/")) {
                continue; // images load through Glide's own client
            }
            assertEquals(r.toString(), "Bearer tok-nurse", r.header("Authorization"));
            assertTrue(r.toString(), r.header("Cookie").startsWith("JSESSIONID=s"));
        }
    }

    @Test
    public void unauthorizedAnswerTakesUserBackToLoginSignedOut() throws Exception {
        RouterUtils.LOGIN_FLAG = false;
        Activity login = launchAs(DOCTOR);
        // The server no longer knows the stored token (signed in elsewhere).
        UserEntity user = UserUtils.getInstance().getUserInfo();
        user.token = "tok-expired";
        UserUtils.getInstance().saveUser(user);
        Activity main = next(login);
        waitFor("back to login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserUtils.getInstance().getUserInfo());
        assertEquals("", SPUtils.getString("user_info"));

        Activity again = start(back);
        assertTrue(shows(again, "登录"));
        assertTrue(shadowOf(again).peekNextStartedActivity() == null);
    }

    @Test
    public void refreshTagsStopPullToRefreshAndReloadLists() throws Exception {
        Activity main = next(launchAs(NURSE));
        PtrFrameLayout ptr = main.findViewById(R.id.ptr_layout);
        waitRunningClock("first load", () -> !requests("serviceOrder/list").isEmpty() && !ptr.isRefreshing());
        int before = requests("serviceOrder/list").size();
        // The user pulls the list down: it refreshes at once.
        // Robolectric's clock stands still while the looper runs: the pull's animations take no time here.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true);
        assertTrue(ptr.isRefreshing());
        waitRunningClock("refresh done", () -> requests("serviceOrder/list").size() > before && !ptr.isRefreshing());

        main.findViewById(R.id.mtv_wait_receive).performClick();
        waitFor("order lists", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity lists = next(main);
        assertTrue(lists instanceof NurseOrderListActivity);
        waitFor("orders to accept", () -> shows(lists, "接单"));
        backend.clearRequests();
        click(lists.getWindow().getDecorView(), "接单");
        waitFor("lists reloaded", () -> requests("serviceOrder/list").size() >= 2);
        assertEquals(1, requests("serviceOrder/receiveService").size());
        List<Backend.Request> reloads = requests("serviceOrder/list");
        assertTrue(reloads.stream().allMatch(r -> "1".equals(r.query.get("status"))));
    }
}
