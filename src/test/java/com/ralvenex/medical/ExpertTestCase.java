package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.WaitMarkUserDetailActivity;

/** Helpers of the expert job tests: the expert's main screen from a stored login, the users to mark. */
public abstract class ExpertTestCase extends AppTestCase {

    protected Activity expertMain() throws Exception {
        Activity main = next(launchAs(EXPERT));
        assertTrue(main instanceof ExpertMainActivity);
        return main;
    }

    /** Home, waiting users, the first user's detail with its records shown. */
    protected Activity waitingUser() throws Exception {
        Activity main = expertMain();
        tap(main, R.id.tv_mark);
        Activity list = next(main);
        assertEquals("1", last("mems/expert/userList").query.get("status"));
        waitFor("users", () -> shows(list, "孙丽"));
        click(root(list), "去标记");
        Activity detail = next(list);
        assertTrue(detail instanceof WaitMarkUserDetailActivity);
        waitFor("records", () -> shows(detail, "高脂血症"));
        return detail;
    }

    /** The mark screen of that user's first sign set, its reports shown. */
    protected Activity markDetail() throws Exception {
        Activity user = waitingUser();
        clickRow(root(user), "血常规、常规体检");
        Activity detail = next(user);
        assertTrue(detail instanceof MarkDetailActivity);
        assertEquals("sg1", last("mems/expert/reportList").query.get("signId"));
        waitFor("reports", () -> shows(detail, "动态心电报告"));
        backend.clearRequests();
        return detail;
    }
}
