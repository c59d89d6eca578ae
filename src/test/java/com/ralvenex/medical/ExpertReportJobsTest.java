/*
 * Checks the expert's report screens reached from a marked user's report list. markDetail() leaves
 * the mark screen shown with the backend's requests cleared, and watch() opens the viewer of one
 * report row. Each test then follows the requests the screens send, such as the report id and
 * project codes, and what the screens render. The report kinds lead to different screens: a paged
 * PDF viewer, an abnormal-item screen with a project pager, an image report that may continue to
 * full and single-report screens, and a PDF that is downloaded and handed to a preview.
 * runDownloadService() and waitWithClock() are used where the wait spans a file download.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvenex.medical.mvp.ui.activity.FilePreviewActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.ReportFullActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.SingleReportActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkTraditionalReportDetailActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.RuiCiReportActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.TraditionalProjectFullActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.TraditionalReportActivity;

import org.junit.Test;

import backend.Backend;

public class ExpertReportJobsTest extends ExpertTestCase {

    /** Taps 查看报告 on the report row of that name and starts the screen it opens. */
    private Activity watch(Activity detail, String report) {
        // row() narrows the tap to that report's own 查看报告 button, not the first one in the list.
        tap(row(root(detail), report), R.id.tv_watch_report);
        return next(detail);
    }

    @Test
    public void ruiCiReportWithItsPages() throws Exception {
        // The download service runs so the page file can be fetched once the preview opens.
        runDownloadService();
        Activity report = watch(markDetail(), "动态心电报告");
        assertTrue(report instanceof RuiCiReportActivity);
        // The viewer must ask for the tapped row's report id, r5.
        assertEquals("r5", last("health/reportinfo/rcReportInfo").query.get("reportId"));
        waitFor("report", () -> shows(report, "RN1005"));
        assertTrue(shows(report, "动态心电"));
        assertTrue(shows(report, "城东社区医院"));

        RecyclerView pages = report.findViewById(R.id.bga_report);
        // Two pages are expected; tapping the first opens a preview dialog whose counter reads
        // 1/2.
        assertEquals(2, pages.getAdapter().getItemCount());
        pages.getChildAt(0).performClick();
        idle();
        View preview = dialogView();
        assertTrue(shows(preview, "1/2"));
        last("files/report.pdf");
        // The page shows its .pdf name only after the file download completes, so this wait uses
        // waitWithClock instead of waitFor.
        waitWithClock("pdf page", () -> shows(preview, ".pdf"));
        ((ViewPager) preview.findViewById(R.id.vp_preview)).setCurrentItem(1);
        idle();
        // Moving the pager to index 1 must move the counter to 2/2.
        assertTrue(shows(preview, "2/2"));
    }

    @Test
    public void traditionalReportWithItsProjectPager() throws Exception {
        Activity abnormal = watch(markDetail(), "常规体检报告");
        assertTrue(abnormal instanceof MarkTraditionalReportDetailActivity);
        assertEquals("r4", last("health/reportinfo/routineReportAbnomalInfo").query.get("reportId"));
        waitFor("abnormal items", () -> shows(abnormal, "总胆固醇"));
        assertTrue(shows(abnormal, "双肺纹理清晰"));

        // kv_unusual_doc on the abnormal-item screen opens the full traditional report for the
        // same id, r4.
        tap(abnormal, R.id.kv_unusual_doc);
        Activity report = next(abnormal);
        assertTrue(report instanceof TraditionalReportActivity);
        assertEquals("r4", last("health/reportinfo/routineReportInfo").query.get("reportId"));
        waitFor("projects", () -> shows(report, "腹部彩超"));
        // The advice text stays hidden until tv_expand_wallet is tapped, and that tap also marks
        // the button selected.
        assertFalse(shows(report, "控制饮食，三个月后复查"));
        tap(report, R.id.tv_expand_wallet);
        assertTrue(report.findViewById(R.id.tv_expand_wallet).isSelected());
        assertTrue(shows(report, "控制饮食，三个月后复查"));

        clickRow(root(report), "腹部彩超");
        Activity pager = next(report);
        assertTrue(pager instanceof TraditionalProjectFullActivity);
        waitFor("project detail", () -> shows(pager, "胆囊"));
        Backend.Request detail = last("health/reportinfo/routineReportProjectInfo");
        // Opening 腹部彩超 asks for its detail with projectCode U1, report r4 and projectType 1.
        assertEquals("U1", detail.query.get("projectCode"));
        assertEquals("r4", detail.query.get("reportId"));
        assertEquals("1", detail.query.get("projectType"));
        assertTrue(shows(pager, "腹部彩超"));
        ((ViewPager) pager.findViewById(R.id.vp_project)).setCurrentItem(0);
        idle();
        assertTrue(shows(pager, "胸部X线"));
        // The X1 request is searched among all recorded requests because it need not be the last
        // one.
        waitFor("first project", () -> backend.requests().stream().anyMatch(r -> "X1".equals(r.query.get("projectCode"))));
    }

    @Test
    public void otherReportsThroughTheFullAndSingleReport() throws Exception {
        Activity detail = markDetail();
        Activity images = watch(detail, "血常规报告");
        assertTrue(images instanceof MarkReportDetailActivity);
        assertEquals("r1", last("health/reportinfo/reportInfo").query.get("reportId"));
        // Either of the two report identifiers counts as shown.
        waitFor("report", () -> shows(images, "RN1001") || shows(images, "BC1001"));
        // The image report has exactly one page in its list.
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.bga_report)).getAdapter().getItemCount());
        // A report given as images has no abnormal list to open.
        tap(images, R.id.kv_unusual_doc);
        nothingStarted(images);

        // The same report id now comes back with one abnormal project and its 白细胞 value, so
        // reopening the report gives a screen whose kv_unusual_doc leads on.
        backend.put("health/reportinfo/reportInfo", "{\"reportId\": \"r1\", \"customerName\": \"赵强\", \"projectName\": \"血常规\","
                + " \"reportNo\": \"RN1001\", \"abnormalProjects\": [{\"projectName\": \"血常规\", \"targets\": [{\"XMMC\": \"白细胞\","
                + " \"JCJG\": \"11.2\", \"XMCKZ\": \"3.5-9.5\", \"JGPD\": \"↑\"}]}]}");
        Activity report = watch(detail, "血常规报告");
        waitFor("abnormal values", () -> shows(report, "白细胞"));
        tap(report, R.id.kv_unusual_doc);
        Activity full = next(report);
        assertTrue(full instanceof ReportFullActivity);
        assertEquals("r1", last("health/reportinfo/reportInfoDetail").query.get("reportId"));
        waitFor("projects", () -> shows(full, "尿常规"));
        // The single report must ask for project 1 of r1 and show both 血小板 and the 11.2 value.
        clickRow(root(full), "血常规");
        Activity single = next(full);
        assertTrue(single instanceof SingleReportActivity);
        Backend.Request target = last("health/reportinfo/reportTargetInfo");
        assertEquals("r1", target.query.get("reportId"));
        assertEquals("1", target.query.get("projectId"));
        waitFor("values", () -> shows(single, "血小板"));
        assertTrue(shows(single, "11.2"));

        // A literal null answer for the target info must end in the no-data toast.
        backend.put("health/reportinfo/reportTargetInfo", "null");
        clickRow(root(full), "尿常规");
        // next() only starts the screen; the toast comes from that screen's own load.
        next(full);
        waitFor("no data", () -> "未查询到报告数据".equals(toast()));
    }

    @Test
    public void pdfReportDownloadsAndOpensThePreview() throws Exception {
        // The PDF endpoint answers with a list holding one file URL under the backend base.
        backend.put("health/reportinfo/getReportPdf", "[\"${base}/files/report.pdf\"]");
        runDownloadService();
        Activity detail = markDetail();
        clickRow(root(detail), "血常规报告");
        assertEquals("r1", last("health/reportinfo/getReportPdf").query.get("reportId"));
        last("files/report.pdf");
        // Waits until the download has finished and a preview intent has been queued.
        waitWithClock("preview", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = started(detail);
        assertEquals(FilePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The preview receives the local path of the downloaded file in its entity extra, and the
        // path must end in .pdf.
        String path = intent.getStringExtra("entity");
        assertTrue(path.endsWith(".pdf"));
        Activity preview = start(intent);
        waitFor("pdf", () -> shows(preview, new java.io.File(path).getName()));

        // When the backend answers with a file it cannot serve, the test expects a toast
        // containing 404 and no preview.
        backend.put("health/reportinfo/getReportPdf", "[\"${base}/files/gone.pdf\"]");
        clickRow(root(detail), "常规体检报告");
        last("files/gone.pdf");
        waitWithClock("download error", () -> toast() != null && toast().contains("404"));
        nothingStarted(detail);
    }
}
