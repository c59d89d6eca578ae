/*
 * Exercises the notifications inbox for a doctor and a nurse through ProfileJobsCase helpers: the
 * unread badge on the main screen, the list loaded page by page, marking a message read, opening
 * the screen a message links to, and clearing all. Backend answers are set with backend.put before
 * launch where a test needs other data, and the recorded requests are read back to check their
 * parameters. unreadDot tells a row's read state by whether its text carries a left drawable.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DetailsServiceActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleDoctorActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleNurseActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** The notifications inbox: badges, list, read, open the linked screen, clear. */
public class MessageJobsTest extends ProfileJobsCase {

    /** The red dot of an unread message's row. */
    private static boolean unreadDot(Activity messages, String content) {
        // The row is the first TextView showing the content; its left compound drawable, index 0
        // of getCompoundDrawables, is the red dot and is null once read.
        TextView row = texts(root(messages), content).get(0);
        return row.getCompoundDrawables()[0] != null;
    }

    @Test
    public void doctorReadsMessagesAndOpensTheirScreens() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        // The badge becomes visible only after the count arrives; the doctor's count is asked with
        // user id D0001.
        waitFor("badge", () -> main.findViewById(R.id.tv_unread_msg).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_unread_msg));
        assertEquals("D0001", requests("inform/queryInformNum").get(0).query.get("userId"));

        tap(main, R.id.container_message);
        Activity messages = next(main);
        assertTrue(messages instanceof MessageActivity);
        waitFor("list", () -> shows(messages, "您有一个新的上门服务预约"));
        assertTrue(shows(messages, "您的排班已更新"));
        assertEquals("POST", call("inform/queryDoctorAppInform").method);
        // The list is posted for its first page of ten.
        assertQuery(call("inform/queryDoctorAppInform"), "pageNum", "1", "pageSize", "10");
        assertTrue(unreadDot(messages, "您有一个新的上门服务预约"));
        assertFalse(unreadDot(messages, "您的排班已更新"));

        // An unread message is marked read and opens its service order.
        tap(messages, "您有一个新的上门服务预约");
        // Tapping an unread row starts the service order with the message's business id as
        // exam_entity and sends a status update for message id 1; the dot goes once that is
        // handled.
        Intent service = started(messages);
        assertEquals(DetailsServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("A1001", service.getStringExtra("exam_entity"));
        waitFor("read", () -> !unreadDot(messages, "您有一个新的上门服务预约"));
        assertEquals("1", call("inform/updateInformStatus").query.get("id"));

        // A read one only opens its screen: the schedule.
        tap(messages, "您的排班已更新");
        assertEquals(ScheduleDoctorActivity.class.getName(), started(messages).getComponent().getClassName());
        // A read row starts its screen but sends no second status update, so the count stays at
        // one.
        assertEquals(1, requests("inform/updateInformStatus").size());
    }

    @Test
    public void doctorClearsMessagesAfterConfirming() throws Exception {
        Activity main = next(launchAs(DOCTOR));
        tap(main, R.id.container_message);
        Activity messages = next(main);
        waitFor("list", () -> shows(messages, "您的排班已更新"));
        // Clearing asks first; cancelling sends no delete request.
        tap(messages, "清空");
        assertTrue(shows(dialogView(), "确认清空消息吗？"));
        tap(dialogView(), "取消");
        assertTrue(requests("upms/sysMessage/updateIsDelate").isEmpty());

        // An empty page is set before confirming, so the reload after clearing finds nothing.
        backend.put("inform/queryDoctorAppInform", "{\"pageSize\": 10, \"currPage\": 1, \"totalPage\": 0, \"totalNum\": 0, \"list\": []}");
        tap(messages, "清空");
        tap(dialogView(), "确认");
        waitFor("cleared", () -> !shows(messages, "您的排班已更新"));
        assertEquals("D0001", call("upms/sysMessage/updateIsDelate").query.get("userId"));
        // The list is emptied, then reloaded: the reload's request may still be on its way.
        waitFor("reload", () -> requests("inform/queryDoctorAppInform").size() > 1);
        // Worked: one request for the first load plus one for the reload after clearing make two.
        assertEquals(2, requests("inform/queryDoctorAppInform").size());

        // Back goes to the live doctor main screen.
        messages.onBackPressed();
        // idle() lets the back press finish the inbox before it is checked.
        idle();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void nurseBadgePushAndMessageLinks() throws Exception {
        // A count of 150 is shown capped as 99+.
        backend.put("inform/queryInformNum", "150");
        // Both messages are status 2 with empty business ids; below they open their screens
        // without any status update.
        backend.put("inform/queryDoctorAppInform", "{\"pageSize\": 10, \"currPage\": 1, \"totalPage\": 1, \"totalNum\": 2, \"list\": ["
                + "{\"id\": 5, \"status\": 2, \"content\": \"您有新的采血订单\", \"pubdate\": \"2024-04-01 08:00:00\", \"businessType\": 4, \"businessId\": \"\"},"
                + "{\"id\": 6, \"status\": 2, \"content\": \"排班已调整\", \"pubdate\": \"2024-04-01 07:00:00\", \"businessType\": 19, \"businessId\": \"\"}]}");
        Activity main = next(launchAs(NURSE));
        waitFor("badge", () -> "99+".equals(text(main, R.id.tv_unread_msg)));
        assertEquals("N0001", requests("inform/queryInformNum").get(0).query.get("userId"));

        // Opening a push notification leads to the inbox: the broadcast goes to the receiver the manifest declares.
        push(JPushInterface.KIND_NOTIFICATION_OPENED, "您有新的采血订单");
        // The opened notification's broadcast is handled on the main looper, which idle() runs
        // before the inbox is looked for.
        idle();
        Activity messages = next(main);
        assertTrue(messages instanceof MessageActivity);
        waitFor("list", () -> shows(messages, "排班已调整"));
        tap(messages, "您有新的采血订单");
        // Business type 4 opens the nurse order list and 19 the nurse schedule.
        assertEquals(NurseOrderListActivity.class.getName(), started(messages).getComponent().getClassName());
        tap(messages, "排班已调整");
        assertEquals(ScheduleNurseActivity.class.getName(), started(messages).getComponent().getClassName());
        assertTrue(requests("inform/updateInformStatus").isEmpty());
    }

    @Test
    public void theEndOfAFullPageLoadsTheNextPage() throws Exception {
        // Worked: the first page is full, so scrolling to its end asks for page 2, whose one row
        // brings the list to 11.
        fullPage("inform/queryDoctorAppInform");
        backend.put("inform/queryDoctorAppInform?pageNum=2", "{\"pageSize\": 10, \"currPage\": 2, \"totalPage\": 2, \"totalNum\": 11, \"list\": ["
                + "{\"id\": 11, \"status\": 2, \"content\": \"第二页的消息\", \"pubdate\": \"2024-04-01 08:00:00\", \"businessType\": 19}]}");
        Activity main = next(launchAs(DOCTOR));
        tap(main, R.id.container_message);
        Activity messages = next(main);
        waitFor("list", () -> shows(messages, "您的排班已更新"));
        assertEquals(11, rowsAfterScrollingToEnd(messages, R.id.rcv_message));
        assertQuery(last("inform/queryDoctorAppInform"), "pageNum", "2", "pageSize", "10");
    }

    @Test
    public void noUnreadHidesTheBadge() throws Exception {
        backend.put("inform/queryInformNum", "0");
        Activity main = next(launchAs(NURSE));
        // Waiting for the count request first keeps the badge checks below after the request was
        // sent.
        waitFor("count", () -> !requests("inform/queryInformNum").isEmpty());
        // A zero count still sets the text to 0 but hides the badge.
        waitFor("hidden", () -> "0".equals(text(main, R.id.tv_unread_msg)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread_msg).getVisibility());
    }
}
