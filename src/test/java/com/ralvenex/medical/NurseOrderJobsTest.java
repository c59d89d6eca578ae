package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

@Config(qualifiers = "w360dp-h1600dp")
public class NurseOrderJobsTest extends NurseJobsCase {

    /** C3: the order lists by status, the date popup, accepting a new order, rejecting one (a call). */
    @Test
    public void orderListsAcceptReject() throws Exception {
        Activity lists = orderLists();
        View root = lists.getWindow().getDecorView();
        waitFor("new orders", () -> shows(lists, "周敏") && shows(lists, "吴刚"));
        Backend.Request request = last("serviceOrder/list");
        assertEquals("7", request.query.get("status"));
        assertEquals("1", request.query.get("dateType"));
        assertTrue(shows(row(lists, "周敏"), "待接收"));

        backend.clearRequests();
        click(row(lists, "周敏"), "接单");
        waitFor("accepted", () -> "接收成功".equals(toast()));
        assertEquals("n3", last("serviceOrder/receiveService").query.get("memsNurseServiceId"));
        assertFalse(shows(lists, "周敏"));
        waitFor("orders to serve reloaded", () -> requests("serviceOrder/list").stream()
                .anyMatch(r -> "1".equals(r.query.get("status"))));

        backend.clearRequests();
        click(row(lists, "吴刚"), "拒绝");
        assertTrue(shows(dialogView(), "确定要拨打400-555-0100?"));
        click(dialogView(), "确定");
        Intent call = started(lists);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());
        assertTrue(backend.requests().isEmpty());
        // A new order opens no details.
        row(lists, "吴刚").performClick();
        idle();
        nothingStarted(lists);

        // Orders to serve: no accept or reject; a row opens the order.
        click(root, "待服务");
        waitFor("orders to serve", () -> shows(lists, "赵强") && shows(lists, "孙丽"));
        assertTrue(shows(row(lists, "赵强"), "待服务"));
        assertFalse(shows(row(lists, "赵强"), "接单") || shows(row(lists, "赵强"), "拒绝"));
        row(lists, "赵强").performClick();
        idle();
        Intent details = started(lists);
        assertEquals(NurseOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("n1", ((NurseOrderListEntity) details.getSerializableExtra("nurse_entity")).serviceId);

        // The date popup: 本月 reloads every opened list with dateType 4.
        backend.clearRequests();
        click(root, "订单");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        layout(content);
        assertTrue(shows(content, "全部") && shows(content, "本日") && shows(content, "本周"));
        click(content, "本月");
        waitFor("lists reloaded", () -> requests("serviceOrder/list").size() >= 2);
        assertTrue(requests("serviceOrder/list").stream().allMatch(r -> "4".equals(r.query.get("dateType"))));
        assertFalse(popup.isShowing());
        assertTrue(shows(lists, "本月"));
    }

    /** C3 error: the server refuses the order: it stays in the list. */
    @Test
    public void acceptRefused() throws Exception {
        Activity lists = orderLists();
        waitFor("new orders", () -> shows(lists, "周敏"));
        backend.put("serviceOrder/receiveService", null);
        click(row(lists, "周敏"), "接单");
        waitFor("error", () -> shows(lists, "无此接口数据"));
        assertTrue(shows(lists, "周敏"));
    }

    private Activity orderLists() throws Exception {
        NurseMainActivity home = home();
        clickId(home, R.id.mtv_wait_receive);
        waitFor("order lists", () -> shadowOf(home).peekNextStartedActivity() != null);
        backend.clearRequests();
        return open(home);
    }

    /** The list row that shows the name. */
    private static View row(Activity activity, String name) {
        return (View) texts(activity.getWindow().getDecorView(), name).get(0).getParent();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
