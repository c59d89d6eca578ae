/*
 * Runs one consultation from the doctor's side. Incoming messages are put into the IM client, the
 * chat is opened from the conversation list, the report card leads to the report detail, and the
 * report's files are previewed. The backend answer for the report detail is replaced first so that
 * it carries two file URLs, a PDF and a picture. These later become the two pages of the preview.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.photoview.PhotoView;
import com.ralvenex.medical.im.DocMessage;
import com.ralvenex.medical.mvp.ui.activity.RChatActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.IMDocDetailActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** Online consultation: conversation list, chat, report card, report detail and its file preview. */
public class DoctorChatJobsTest extends DoctorJobsCase {

    @Test
    public void consultationChatReportCardAndPreview() throws Exception {
        JsonObject withFiles = sample("health/reportinfo/reportInfo").getAsJsonObject();
        // Two comma-separated URLs give the preview its two pages, in this order.
        withFiles.addProperty("fileUrl", "${base}/files/report.pdf,${base}/files/head.png");
        backend.put("health/reportinfo/reportInfo", withFiles.toString());
        Activity main = doctorHome();
        // Both messages arrive from the patient's IM id. The chat later resolves that id to a name
        // through mems/user/getInfoByImId.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-P0001", "im-P0001",
                new TextMessage("李医生，我的报告出来了"));
        // The custom report message carries its fields as UTF-8 JSON bytes. Its reportId, r1, is
        // what the detail request must send.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-P0001", "im-P0001",
                new DocMessage(("{\"reportId\":\"r1\",\"reportNo\":\"RN1001\",\"fullName\":\"赵强\",\"docTitle\":\"入职体检套餐\","
                        + "\"docProject\":\"血常规\",\"docDateTime\":\"2024-04-01\",\"displayContent\":\"[报告]\"}")
                        .getBytes(StandardCharsets.UTF_8)));

        // The 在线咨询 tab lists the conversation under the partner's name.
        ((View) texts(root(main), "在线咨询").get(0).getParent().getParent()).performClick();
        idle();
        // The list row has more text after the name, so only its start is matched.
        waitFor("conversation", () -> shows(main, "赵强 ("));
        click(root(main), "赵强 (");
        Activity chat = next(main);
        assertTrue(chat instanceof RChatActivity);
        waitFor("messages", () -> shows(chat, "我的报告出来了") && shows(chat, "入职体检套餐"));
        assertTrue(shows(chat, "赵强"));
        assertEquals("im-P0001", last("mems/user/getInfoByImId").query.get("imId"));

        // The report card opens the report.
        View card = texts(root(chat), "入职体检套餐").get(0);
        ((View) card.getParent()).performClick();
        idle();
        Activity report = next(chat);
        assertTrue(report instanceof IMDocDetailActivity);
        waitFor("report", () -> shows(report, "建议进阶项目(1项)"));
        assertEquals("r1", last("health/reportinfo/reportInfo").query.get("reportId"));
        assertTrue(shows(report, "城东社区医院") && shows(report, "BC1001"));

        // The report's files: a PDF is downloaded and shown, a picture shown as it is.
        runDownloadService();
        RecyclerView photos = report.findViewById(R.id.bga_report);
        // Position 0 is the PDF, the first URL in fileUrl.
        photos.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        waitFor("pdf downloaded", () -> answered("files/report.pdf"));
        waitFor("preview", () -> dialog() != null && dialog().isShowing());
        View preview = dialogView();
        assertTrue(shows(preview, "1/2"));
        ViewGroup pdfPage = (ViewGroup) ((ViewPager) preview.findViewById(R.id.vp_preview)).getChildAt(0);
        // The PDF view is added to its page only later, so the test waits for it.
        waitWithClock("pdf shown", () -> pdfPage.getChildCount() > 0);
        assertTrue(pdfPage.getChildAt(0) instanceof PDFView);
        ((ViewPager) preview.findViewById(R.id.vp_preview)).setCurrentItem(1, false);
        idle();
        assertTrue(shows(preview, "2/2"));
        View picturePage = ((ViewPager) preview.findViewById(R.id.vp_preview)).getChildAt(1);
        assertTrue(((ViewGroup) picturePage).getChildAt(0) instanceof PhotoView);
    }
}
