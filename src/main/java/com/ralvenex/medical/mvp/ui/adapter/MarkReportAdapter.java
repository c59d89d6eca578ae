/*
 * Lists report documents. Tapping a row asks the expert API for the report's PDF address,
 * downloads the first address and opens a file preview. Tapping the watch button opens a detail
 * screen chosen by reportType. The stored context is used to reach the app component and to build
 * the error handler for each request.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.MarkDetailEntity;
import com.ralvenex.medical.utils.FileCallback;
import com.ralvenex.medical.utils.FileDownLoadManager;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 报告单内容
 */

public class MarkReportAdapter extends BaseGuideAdapter<MarkDetailEntity.ReportInner, ViewHelper>{

    /**
     * Used to obtain the app component and to build the error handler, so it has to be a context
     * from which ArmsUtils can reach that component.
     */
    private Context context;

    public MarkReportAdapter(Context context) {
        super(R.layout.item_mark_report);
        this.context = context;
    }

    @Override
    protected void convert(ViewHelper helper, MarkDetailEntity.ReportInner item) {
        helper.setText(R.id.tv_report_name,item.reportName);
        helper.setKvValue(R.id.kv_report_time, item.createTime);
        helper.itemView.setOnClickListener(view -> getPdfReport(item.reportId));

        helper.getView(R.id.tv_watch_report).setOnClickListener(view -> {
            // Type 5 has its own detail screen; every other type goes to the generic detail
            // screen, with the flag true only for type 4.
            if (item.reportType==5){
                RouterUtils.startRuiciReportDetailActivity(item.reportId);
                return;
            }
            RouterUtils.startReportDetailActivity(item.reportId,item.reportType==4);
        });

    }

    private void getPdfReport(String reportId) {
        // A new handler is built for each request, and error responses are routed to
        // ResponseErrorListenerImpl.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();

        // The request runs on the io scheduler and is retried up to 3 times, 2 seconds apart.
        // Results come back on the main thread, where the download callback starts an activity or
        // shows a toast.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getReportPdf(reportId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseBoxSubscriber<List<String>>(rxErrorHandler) {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Only the first returned address is downloaded.
                        String url = data.get(0);
                        FileDownLoadManager.getInstance().downloadFile(url,(state, path) -> {
                            // On FINISH the second argument is the local file path; on
                            // DOWNLOAD_FAIL it is the text shown in the error toast; any other
                            // state is ignored.
                            if (state == FileCallback.STATE.FINISH) {
                                RouterUtils.startFilePreviewActivity(path);
                            } else if (state == FileCallback.STATE.DOWNLOAD_FAIL) {
                                RxToast.error(path);
                            }
                        });
                    }
                });
    }
}
