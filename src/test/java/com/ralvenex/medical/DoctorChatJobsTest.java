package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.photoview.PhotoView;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import com.ralvenex.medical.im.DocMessage;
import com.ralvenex.medical.mvp.ui.activity.RChatActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.IMDocDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** B14 online consultation: conversation list, chat, report card, report detail and its file preview. */
public class DoctorChatJobsTest extends DoctorFlowCase {

    @Test
    public void consultationChatReportCardAndPreview() throws Exception {
        JsonObject withFiles = sample("health/reportinfo/reportInfo").getAsJsonObject();
        withFiles.addProperty("fileUrl", "${base}/files/report.pdf,${base}/files/head.png");
        backend.put("health/reportinfo/reportInfo", withFiles.toString());
        Activity main = doctorHome();
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-P0001", "im-P0001",
                new TextMessage("李医生，我的报告出来了"));
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-P0001", "im-P0001",
                new DocMessage(("{\"reportId\":\"r1\",\"reportNo\":\"RN1001\",\"fullName\":\"赵强\",\"docTitle\":\"入职体检套餐\","
                        + "\"docProject\":\"血常规\",\"docDateTime\":\"2024-04-01\",\"displayContent\":\"[报告]\"}")
                        .getBytes(StandardCharsets.UTF_8)));

        // The 在线咨询 tab lists the conversation under the partner's name.
        ((View) texts(main.getWindow().getDecorView(), "在线咨询").get(0).getParent().getParent()).performClick();
        idle();
        waitFor("conversation", () -> shows(main, "赵强 ("));
        click(main.getWindow().getDecorView(), "赵强 (");
        Activity chat = startResolved(started(main));
        assertTrue(chat instanceof RChatActivity);
        waitFor("messages", () -> shows(chat, "我的报告出来了") && shows(chat, "入职体检套餐"));
        assertTrue(shows(chat, "赵强"));
        assertEquals("im-P0001", request("mems/user/getInfoByImId").query.get("imId"));

        // The report card opens the report.
        View card = texts(chat.getWindow().getDecorView(), "入职体检套餐").get(0);
        ((View) card.getParent()).performClick();
        idle();
        Activity report = start(started(chat));
        assertTrue(report instanceof IMDocDetailActivity);
        waitFor("report", () -> shows(report, "建议进阶项目(1项)"));
        assertEquals("r1", request("health/reportinfo/reportInfo").query.get("reportId"));
        assertTrue(shows(report, "城东社区医院") && shows(report, "BC1001"));

        // The report's files: a PDF is downloaded and shown, a picture shown as it is.
        runDownloadService();
        RecyclerView photos = report.findViewById(R.id.bga_report);
        photos.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        waitFor("pdf downloaded", () -> backend.requests().stream().anyMatch(r -> r.path.equals("/files/report.pdf")));
        waitFor("preview", () -> dialog() != null && dialog().isShowing());
        View preview = dialog().getWindow().getDecorView();
        assertTrue(shows(preview, "1/2"));
        ViewGroup pdfPage = (ViewGroup) ((ViewPager) preview.findViewById(R.id.vp_preview)).getChildAt(0);
        waitFor("pdf shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return pdfPage.getChildCount() > 0;
        });
        assertTrue(pdfPage.getChildAt(0) instanceof PDFView);
        ((ViewPager) preview.findViewById(R.id.vp_preview)).setCurrentItem(1, false);
        idle();
        assertTrue(shows(preview, "2/2"));
        View picturePage = ((ViewPager) preview.findViewById(R.id.vp_preview)).getChildAt(1);
        assertTrue(((ViewGroup) picturePage).getChildAt(0) instanceof PhotoView);
    }

    /**
     * Binds FileDownloader's download service as the system would (Robolectric starts no bound service); as in
     * ExpertTestCase: the service shares the app's process here, so the app's message receiver is handed back.
     */
    private void runDownloadService() throws Exception {
        Field receiver = MessageSnapshotFlow.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        MessageSnapshotFlow.MessageReceiver gate = (MessageSnapshotFlow.MessageReceiver) receiver.get(MessageSnapshotFlow.getImpl());
        Class<? extends Service> type = FileDownloadService.SeparateProcessService.class;
        Service service = Robolectric.buildService(type).create().get();
        MessageSnapshotFlow.getImpl().setReceiver(gate);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(new Intent()));
    }

    /** FileDownloader keeps its service connection in statics: let the next test's app bind its own. */
    @After
    public void unbindDownloadService() {
        FileDownloader.getImpl().unBindService();
    }

    /** Starts an implicit intent with the activity the manifest resolves it to, as the system does. */
    private Activity startResolved(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return start(new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }
}
