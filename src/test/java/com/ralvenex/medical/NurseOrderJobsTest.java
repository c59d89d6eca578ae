/*
 * Drives the nurse's order screens under Robolectric against the test backend: each test reaches a
 * screen through home, orderLists or openOrder, taps, scans or picks a file, then checks the
 * requests the app sent and the texts, toasts, dialogs and started intents that follow. Answers
 * that differ from the samples are set with backend.put or orderInfo before the screen loads them,
 * because the screen reads them when it opens or reloads. Clearing the request log before an
 * action makes last and requests see only the calls that action caused.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderDetailsActivity;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.FileView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.Backend;

/**
 * Every test runs on a screen 360 dp wide and 1600 dp tall.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class NurseOrderJobsTest extends NurseJobsCase {

    /** The order lists by status, the date popup, accepting a new order, rejecting one (a call). */
    @Test
    public void orderListsAcceptReject() throws Exception {
        Activity lists = orderLists();
        // orderLists clears the log just before the lists open, so this is the screen's first list
        // request: the new orders, asked for with status 7.
        Backend.Request request = last("serviceOrder/list");
        assertEquals("7", request.query.get("status"));
        assertEquals("1", request.query.get("dateType"));
        assertShows(row(lists, "周敏"), "待接收");

        // Cleared so that the checks below see only the accept and the reload it triggers.
        backend.clearRequests();
        click(row(lists, "周敏"), "接单");
        // The accept is answered asynchronously, so the toast is waited for rather than read at
        // once.
        waitFor("accepted", () -> "接收成功".equals(toast()));
        // The accept names 周敏's order by its service id, n3.
        assertEquals("n3", last("serviceOrder/receiveService").query.get("memsNurseServiceId"));
        assertFalse(shows(lists, "周敏"));
        assertEquals("1", last("serviceOrder/list").query.get("status")); // the orders to serve reload

        backend.clearRequests();
        // Rejecting asks no server; its dialog offers to call the number instead.
        click(row(lists, "吴刚"), "拒绝");
        assertShows(dialogView(), "确定要拨打400-555-0100?");
        click(dialogView(), "确定");
        Intent call = started(lists);
        // ACTION_DIAL only opens the dialer on the tel: URI, so the test needs no call permission.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());
        // The empty log shows that rejecting and the dialog sent no request.
        assertTrue(backend.requests().isEmpty());
        row(lists, "吴刚").performClick(); // a new order opens no details
        // idle runs the posted click work before the check that no activity was started.
        idle();
        nothingStarted(lists);

        // Orders to serve: no accept or reject; a row opens the order.
        tap(lists, "待服务");
        // Both names are waited for because the 待服务 tab loads its list asynchronously.
        waitFor("orders to serve", () -> shows(lists, "赵强") && shows(lists, "孙丽"));
        assertShows(row(lists, "赵强"), "待服务");
        assertFalse(shows(row(lists, "赵强"), "接单") || shows(row(lists, "赵强"), "拒绝"));
        row(lists, "赵强").performClick();
        idle();
        Intent details = started(lists);
        assertEquals(NurseOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the row's entity as the serializable extra nurse_entity; 赵强's
        // carries service id n1.
        assertEquals("n1", ((NurseOrderListEntity) details.getSerializableExtra("nurse_entity")).serviceId);

        // The date popup: 本月 reloads every opened list with dateType 4.
        backend.clearRequests();
        tap(lists, "订单");
        // Tapping 订单 opens the date popup; Robolectric hands back the newest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Without measure and layout, the popup's views have no size for click to find and hit.
        View content = laidOut(popup.getContentView());
        assertShows(content, "全部", "本日", "本周");
        click(content, "本月");
        // At least two list requests are awaited, since both the new orders and the orders to
        // serve have been opened.
        waitFor("lists reloaded", () -> requests("serviceOrder/list").size() >= 2);
        // allMatch checks every reload, not only the last one.
        assertTrue(requests("serviceOrder/list").stream().allMatch(r -> "4".equals(r.query.get("dateType"))));
        assertFalse(popup.isShowing());
        assertShows(lists, "本月");
    }

    /** The server refuses the order: it stays in the list. */
    @Test
    public void acceptRefused() throws Exception {
        Activity lists = orderLists();
        // With null stored for the path, the accept fails and the app shows 无此接口数据; the row must
        // then stay.
        backend.put("serviceOrder/receiveService", null);
        click(row(lists, "周敏"), "接单");
        waitFor("error", () -> shows(lists, "无此接口数据"));
        assertShows(lists, "周敏");
    }

    /** Confirm the person by QR, scan the tube, finish the draw, upload the handover, view it, delete the order. */
    @Test
    public void bloodDrawWorkflow() throws Exception {
        Activity order = openOrder(home());
        // openOrder clears the log first, so this info request is the one for the opened order.
        assertEquals("n1", last("serviceOrder/info").query.get("memsNurseServiceId"));
        assertShows(order, "赵强", "还未进行样本编码扫描");

        // The person: the appointment QR, then the details to confirm.
        tap(order, R.id.stv_scan_code);
        // The QR text is handed back as the scanner's result; its appointmentId a2001 reaches the
        // server upper-cased as A2001.
        scan(order, "{\"appointmentId\":\"a2001\",\"userId\":\"P0001\"}");
        waitFor("person to confirm", () -> dialogShows("赵强"));
        assertShows(dialogView(), "13900000001", "北京市朝阳区东三环中路5号");
        assertEquals("A2001", last("serviceOrder/scanPersonInfo").query.get("appointmentId"));
        click(dialogView(), "确定");
        waitFor("confirmed", () -> shows(order, "已确认"));
        assertEquals("n1", last("serviceOrder/confirmUserInfo").query.get("memsNurseServiceId"));
        assertFalse(dialog().isShowing());

        // The tube's barcode.
        orderInfo("confirm", "1", "sampleCode", "\"S0001\"");
        tap(order, R.id.stv_sample_code);
        // scan_type true marks the tube scan; peeking leaves the intent queued for scan to answer.
        assertTrue(shadowOf(order).peekNextStartedActivity().getBooleanExtra("scan_type", false));
        scan(order, "S0001");
        waitFor("tube scanned", () -> shows(order, "抽血完成"));
        Backend.Request tube = last("serviceOrder/confirmBloodSample");
        assertEquals("A2001", tube.query.get("appointmentId"));
        assertEquals("n1", tube.query.get("memsNurseServiceId"));
        assertEquals("S0001", tube.query.get("sampleCode"));
        assertShows(order, "还未进行血液样本提交");

        // The draw.
        orderInfo("confirm", "1", "sampleCode", "\"S0001\"", "isBlood", "1", "bloodTime", "\"2024-05-06 10:30\"");
        tap(order, "抽血完成");
        assertShows(dialogView(), "是否确认完成抽血");
        click(dialogView(), "确定");
        waitFor("drawn", () -> shows(order, "2024-05-06 10:30"));
        assertEquals("n1", last("serviceOrder/drawBloodCompleted").query.get("memsNurseServiceId"));
        assertFalse(shows(order, "抽血完成"));

        // The handover photo.
        tap(order, R.id.atv_uploading_commit);
        // The intent is kept so the upload's result can later be returned for it.
        Intent request = started(order);
        Activity upload = start(request);
        assertShows(upload, "S0001", "城东社区医院");
        // The handover person comes filled with the nurse's own name.
        assertEquals("王芳", ((TextView) upload.findViewById(R.id.et_upload)).getText().toString());
        tap(upload, R.id.ll_up_connect);
        assertShows(dialogView(), "上传交接单");
        click(dialogView(), "从相册选择");
        pickFromGallery(upload, picture("handover.png"));
        tap(upload, "提交");
        waitFor("handover sent", upload::isFinishing);
        Backend.Request handover = last("serviceOrder/uploadHandover");
        // The picked picture travels as the multipart part named file, under its own file name.
        assertEquals("handover.png", handover.parts.stream().filter(p -> "file".equals(p.name)).findFirst().get().fileName);
        assertEquals("n1", handover.form.get("memsNurseServiceId"));
        assertEquals("org1", handover.form.get("organizationId"));
        assertEquals("城东社区医院", handover.form.get("organizationName"));
        assertEquals("N0001", handover.form.get("headId"));
        assertEquals("王芳", handover.form.get("headName"));
        assertEquals("表单提交成功", toast());
        // The returned result makes the order screen show 删除订单 and hide the upload button.
        returnResult(upload, order, request);
        assertShows(order, "删除订单");
        assertEquals(View.GONE, order.findViewById(R.id.atv_uploading_commit).getVisibility());

        // The handover as sent.
        tap(order, R.id.tv_adr_order);
        Activity view = next(order);
        waitFor("handover", () -> shows(view, "城东社区医院检验科"));
        assertEquals("n1", last("serviceOrder/viewHandover").query.get("memsNurseServiceId"));
        assertShows(view, "S0001", "王芳");
        tap(view, R.id.stv_examine_upload);
        // The preview dialog's content is a FileView; for a picture its first child is a
        // PhotoView.
        FileView preview = (FileView) ((BaseDialog) dialog()).contentView;
        assertTrue(dialog().isShowing() && preview.getChildAt(0) instanceof PhotoView);
        // Clicking the preview closes its dialog.
        preview.performClick();
        idle();
        assertFalse(dialog().isShowing());
        close(view);

        tap(order, "删除订单");
        waitFor("deleted", order::isFinishing);
        assertEquals("n1", last("serviceOrder/deleteNurseService").query.get("memsNurseServiceId"));
        assertEquals("删除订单成功", toast());
    }

    /** Blood draw errors: a code not of this order, a draw before the person is confirmed, rescans, a draw the server refuses. */
    @Test
    public void bloodDrawChecks() throws Exception {
        // The tube code is set but the person is not confirmed, so 抽血完成 shows yet the draw is
        // refused.
        orderInfo("sampleCode", "\"S0001\"");
        Activity home = home();
        Activity order = openOrder(home);
        waitFor("tube scanned", () -> shows(order, "抽血完成"));
        tap(order, "抽血完成");
        assertEquals("请扫描体检人二维码", toast());
        // Text that is not JSON gives 二维码格式有误; JSON with another appointment, A9, gives the
        // mismatch message.
        for (String[] c : new String[][]{{"not a code", "二维码格式有误"}, {"{\"appointmentId\":\"A9\"}", "当前订单信息不匹配，请重新扫描"}}) {
            tap(order, R.id.stv_scan_code);
            scan(order, c[0]);
            assertEquals(c[1], toast());
        }
        // Neither bad code reached the server.
        assertTrue(requests("serviceOrder/scanPersonInfo").isEmpty());

        // Confirmed and drawn: neither code can be scanned again; the draw is refused.
        orderInfo("confirm", "1", "sampleCode", "\"S0001\"", "isBlood", "1", "bloodTime", "\"2024-05-06 10:30\"");
        backend.put("serviceOrder/drawBloodCompleted", null);
        // Closing and reopening from home loads the new info, now confirmed and drawn.
        close(order);
        Activity drawn = openOrder(home);
        waitFor("drawn", () -> shows(drawn, "2024-05-06 10:30"));
        tap(drawn, R.id.stv_scan_code);
        tap(drawn, R.id.stv_sample_code);
        // With both codes in place, neither scan button starts the scanner.
        nothingStarted(drawn);
        tap(drawn, R.id.atv_uploading_receipt);
        // The draw is confirmed once more, and the null answer stored above makes the server
        // refuse it.
        click(dialogView(), "确定");
        waitFor("refused", () -> shows(drawn, "无此接口数据"));
        assertFalse("提交成功".equals(toast()));
    }

    /** Handover errors: the handover needs a person and a photo. */
    @Test
    public void handoverChecks() throws Exception {
        orderInfo("confirm", "1", "sampleCode", "\"S0001\"", "isBlood", "1", "bloodTime", "\"2024-05-06 10:30\"");
        Activity order = openOrder(home());
        waitFor("drawn", () -> shows(order, "2024-05-06 10:30"));
        tap(order, R.id.atv_uploading_commit);
        Activity upload = next(order);
        ((TextView) upload.findViewById(R.id.et_upload)).setText("");
        tap(upload, "提交");
        assertEquals("请选择交接人", toast());
        ((TextView) upload.findViewById(R.id.et_upload)).setText("李护士");
        tap(upload, "提交");
        assertEquals("请上传交接单", toast());
        assertTrue(requests("serviceOrder/uploadHandover").isEmpty());
        assertFalse(upload.isFinishing());
    }

    /** The order lists from the home's 待接单, once the new orders have come. */
    private Activity orderLists() throws Exception {
        Activity home = home();
        tap(home, R.id.mtv_wait_receive);
        Intent intent = started(home);
        // Cleared after the home's requests and before the lists start, so the log holds only the
        // lists' own calls.
        backend.clearRequests();
        Activity lists = start(intent);
        waitFor("new orders", () -> shows(lists, "周敏") && shows(lists, "吴刚"));
        return lists;
    }

    /** The details of the home list's first order (赵强). */
    private Activity openOrder(Activity home) {
        // Cleared so the info request found afterwards belongs to this opening.
        backend.clearRequests();
        row(home, "赵强").performClick();
        idle();
        Activity order = next(home);
        waitFor("order", () -> shows(order, "血常规、生化全项"));
        return order;
    }

    /** The list row that shows the name. */
    private static View row(Activity activity, String name) {
        // The row is the parent of the first view showing the name, so the name's text must sit
        // directly in the row.
        return (View) texts(root(activity), name).get(0).getParent();
    }

    /** The sample's order details with the given fields (JSON values). */
    private void orderInfo(String... fieldsAndJsonValues) throws IOException {
        // Values are JSON literals: strings carry their quotes, as in "\"S0001\"", numbers do not,
        // as in "1".
        backend.put("serviceOrder/info", with(sample("serviceOrder/info").getAsJsonObject(), fieldsAndJsonValues).toString());
    }
}
