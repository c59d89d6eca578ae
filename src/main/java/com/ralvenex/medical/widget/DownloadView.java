/*
 * A LinearLayout that shows an update prompt: it inflates dialog_update, fills the text and cancel
 * button from a VersionBean, and downloads the new package on request. downloadApk does not
 * download anything itself. It builds an AspectJ join point and passes a DownloadViewClosure with
 * the method's @Permission annotation to SysPermissionAspect.aroundJoinPoint.
 * downloadApkAroundBody runs only when that closure is proceeded; it saves the file under the
 * app's disk file directory and reports progress in a bar and a text view. Once a download
 * completes, the progress text becomes clickable and starts the install intent for the saved path.
 * setUpdateData has to run before a download, or the body just logs a warning.
 */
package com.ralvenex.medical.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralvenex.medical.R;
import com.ralvenex.medical.aspect.SysPermissionAspect;
import com.ralvenex.medical.mvp.model.entity.VersionBean;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import me.common.annotation.aspect.Permission;
import me.common.log.CDLog;
import me.common.utils.IntentUtils;
import me.common.utils.RxFileUtils;
import me.common.widget.RxToast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * app更新对话框
 */
public class DownloadView extends LinearLayout {

    private static Annotation permissionAnnotation;
    /**
     * Static description of downloadApk's execution. It is built once in the static initializer
     * and is needed by every makeJP call.
     */
    private static JoinPoint.StaticPart downloadApkStaticPart;

    static {
        // Runs before any instance exists, so downloadApkStaticPart is set before downloadApk can
        // be called.
        initJoinPoints();
    }

    /**
     * Set by DownloadView_ViewBinding during ButterKnife.bind in initLayout. These are null before
     * that call and after unbind.
     */
    TextView tvContent;
    TextView tvDownload;
    TextView tvCancel;
    ProgressBar pbUpdate;
    TextView tvProgress;

    private static void initJoinPoints() {
        Factory factory = new Factory("DownloadView.java", DownloadView.class);
        // Describes downloadApk on this class as taking no parameters and returning void.
        downloadApkStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "downloadApk", "com.ralvenex.medical.widget.DownloadView", "", "", "",
                        "void"), 101);
    }

    public DownloadView(Context context) {
        // Every constructor chains to the three-argument one, so every instance runs initLayout.
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);

    }

    private void initLayout(Context context) {
        // Passing this as root attaches dialog_update's children to this layout, so the binding
        // below finds their ids under this.
        inflate(context, R.layout.dialog_update, this);
        ButterKnife.bind(this, this);
        // A disabled view gets no click callbacks, so the install branch cannot fire before a
        // download completes.
        tvProgress.setEnabled(false);
    }


    /**
     * Set by setUpdateData. The download body reads the URLs from it and stops early while it is
     * null.
     */
    private VersionBean data;

    /**
     * data must not be null, because data.isForce() is called on it directly. A forced update
     * hides the cancel button. If listener is null, tapping cancel does nothing.
     */
    public void setUpdateData(VersionBean data, OnCancelListener  listener) {
        this.data = data;
        tvCancel.setVisibility(data.isForce() ? GONE : View.VISIBLE);
        //进度条
        pbUpdate.setVisibility(GONE);
        // The progress views stay hidden until a download starts.
        tvProgress.setVisibility(GONE);

        tvContent.setText(data.remark);
        tvCancel.setOnClickListener(v -> {
            if (listener != null){
                listener.onCancel();
            }
        });
    }

    /**
     * Reached through the binding's debounced listeners for tv_download and tv_progress. Any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                downloadApk();
                break;
            case R.id.tv_progress:
                // path is filled in before the download starts, and tv_progress is enabled only in
                // completed. When no intent comes back, nothing happens.
                Intent it = IntentUtils.getInstallAppIntent(path);
                if (it != null)
                    ArmsUtils.startActivity(it);
                break;
        }
    }

    /**
     * Target file of the last started download, set in downloadApkAroundBody before the download
     * begins.
     */
    private String path;

    // Hands the call to SysPermissionAspect together with this method's @Permission annotation.
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void downloadApk() {
        try {
            // Join point for this execution, with this view passed as both the executing object
            // and the target.
            JoinPoint joinPoint = Factory.makeJP(downloadApkStaticPart, this, this);
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure keeps this view and the join point in its state array in that order. The
            // returned ProceedingJoinPoint runs downloadApkAroundBody through it when proceeded.
            ProceedingJoinPoint proceedingJoinPoint = new DownloadViewClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The check-then-store is not synchronized. Concurrent first calls both look up and
            // store the same method's annotation.
            if (annotation == null) {
                annotation = DownloadView.class.getDeclaredMethod("downloadApk").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // rethrow rethrows the original throwable, checked or not, so callers see the aspect's
            // own exception rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, with the view passed in, so DownloadViewClosure can call it from its run method.
     */
    static final void downloadApkAroundBody(final DownloadView view, JoinPoint joinPoint) {
        if (view.data == null) {
            CDLog.w("DownloadView", "--- 获取更新信息失败 ---");
            return;
        }

        // getName keeps only the last path segment of the url. A url ending in /v2.apk therefore
        // gives the path <dir>/v2.apk.
        String dir = String.valueOf(RxFileUtils.getDiskFileDir(view.getContext()));
        String path = new File(dir, new File(view.data.url).getName()).getPath();
        // A url ending in /.. gives the name "..". That path resolves to dir's parent and is
        // rejected here before anything is written.
        if (!isInsideDir(dir, path)) {
            CDLog.w("DownloadView", "--- 安装包路径无效 ---");
            return;
        }
        view.path = path;
        //进度条
        view.pbUpdate.setVisibility(VISIBLE);
        view.tvProgress.setVisibility(VISIBLE);
        view.tvProgress.setText("下载中...");
        CDLog.d("FileDownloader", "path:  " + view.path);
        // The file name comes from the url field, while the bytes are fetched from
        // getDownloadUrl(). Forced re-download fetches the file again even if it already exists at
        // path.
        FileDownloader.getImpl().create(view.data.getDownloadUrl())
                .setPath(view.path)
                .setForceReDownload(true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        CDLog.d("FileDownloader", "soFarBytes: " + soFarBytes + ", totalBytes: " + totalBytes);
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        CDLog.d("FileDownloader", "soFarBytes: " + soFarBytes + ", totalBytes: " + totalBytes);
                        // When totalBytes is -1 the bar and text keep their last values, and no
                        // division by -1 happens.
                        if (totalBytes != -1) {
                            // The 100.0f factor makes this a float product, so a large int
                            // soFarBytes cannot overflow. For example, 2,500,000 of 10,000,000
                            // gives 25.0, so the bar shows 25 and the text shows 25.00.
                            float progress = (soFarBytes * 100.0f) / totalBytes;
                            view.pbUpdate.setProgress((int) progress);
                            //浮点型数据保留小数点后两位
                            String ok = String.format("%.2f", progress);
                            // String.format uses the default locale, so the decimal separator can
                            // be a comma.
                            view.tvProgress.setText(ok);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // Sets the bar to full, since the last progress callback may have reported
                        // less than 100.
                        view.pbUpdate.setProgress(100);
                        view.tvProgress.setText("下载成功，点击安装");
                        // Enabling the text lets onViewClicked's tv_progress branch start the
                        // install.
                        view.tvProgress.setEnabled(true);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Both progress views are hidden again and tv_progress stays disabled.
                        // tv_download can start a new attempt.
                        e.printStackTrace();
                        RxToast.error("安装包下载失败");
                        view.pbUpdate.setVisibility(GONE);
                        view.tvProgress.setVisibility(GONE);
                    }
                }).start();
    }

    // Whether the file lies below the given directory once both are resolved.
    private static boolean isInsideDir(String dir, String path) {
        try {
            String basePath = new File(dir).getCanonicalPath();
            String filePath = new File(path).getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Notified when cancel is tapped. DownloadView does not hide or close itself.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
