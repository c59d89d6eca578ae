/*
 * Downloads a remote file to the download library's default save path with ".pdf" appended,
 * showing a shared loading dialog while the task runs and reporting the result through a
 * FileCallback. One instance is created lazily by the nested holder class and returned by
 * getInstance. On success the callback gets FINISH with the saved file's path; on failure it gets
 * DOWNLOAD_FAIL with the exception message. Both paths hide the dialog before calling back. A
 * private helper compares dotted version strings part by part.
 */
package com.ralvenex.medical.utils;

import android.Manifest;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.ralvenex.medical.app.LoadingDialog;

import me.common.annotation.aspect.Permission;
import me.common.log.CDLog;

public class FileDownLoadManager {
    private static final String TAG = "FileDownLoadManager";
    private static class Singleton {
        private static final FileDownLoadManager INSTANCE = new FileDownLoadManager();
    }

    private FileDownLoadManager() {

    }

    public static FileDownLoadManager getInstance() {
        return FileDownLoadManager.Singleton.INSTANCE;
    }

    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void downloadFile(String downloadUrl, final FileCallback callback) {
        // A null or empty URL is only logged: no dialog is shown and the callback is never called,
        // so the caller gets no event at all.
        if (TextUtils.isEmpty(downloadUrl)) {
            CDLog.d(TAG, "downloadUrl is empty : 资源不存在");
            return;
        }
        LoadingDialog.get().showLoading();
        // The file name comes from the library's default scheme for this URL, and ".pdf" is
        // appended whatever the server actually returns.
        final String filePath =FileDownloadUtils.getDefaultSaveFilePath(downloadUrl) + ".pdf";
        CDLog.d(TAG, "downloadUrl: " + downloadUrl + "\n" + "filePath" + ": " + filePath
        );
        FileDownloader.getImpl().create(downloadUrl).setPath(filePath)
                .setAutoRetryTimes(1).setListener(new FileDownloadSampleListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                // A total of -1 means the size is unknown, so no percentage is logged; otherwise,
                // for example, 512 of 2048 bytes logs "25.0".
                if (totalBytes != -1) {
                    CDLog.d("FileDownloader", "progress: " + String.format("%.1f",100.0f * soFarBytes / totalBytes));
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The dialog is hidden before the callback runs, and msg carries the full target
                // path, which ends in ".pdf".
                LoadingDialog.get().hideLoading();
                callback.onEventCall(FileCallback.STATE.FINISH, task.getTargetFilePath());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                LoadingDialog.get().hideLoading();
                // The message comes straight from the exception and can be null.
                callback.onEventCall(FileCallback.STATE.DOWNLOAD_FAIL, e.getMessage());
            }
        }).start();

    }

    /**
     * 比较版本号 (主.次.修订)
     * @return newVersion 更高或任一为 null 时返回 true
     */
    private boolean checkUpdate(String newVersion, String oldVersion) {
        if (newVersion != null && oldVersion != null) {
            // split takes a regex, so the dot is escaped to split on literal dots.
            String[] newSplit = newVersion.split("\\.");
            String[] oldSplit = oldVersion.split("\\.");
            // The major part is parsed with no guard, so a non-numeric major part throws out of
            // the method.
            int version = Integer.parseInt(newSplit[0]) - Integer.parseInt(oldSplit[0]);
            int subVersion = 0;
            try {
                // A missing or non-numeric minor part leaves its difference at 0, which counts as
                // equal.
                subVersion = Integer.parseInt(newSplit[1]) - Integer.parseInt(oldSplit[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int minVersion = 0;
            try {
                // For example, "1.2.3" against "1.2" has no third part in the old version, so the
                // difference stays 0 and the method returns false.
                minVersion = Integer.parseInt(newSplit[2]) - Integer.parseInt(oldSplit[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 低位只在高位相同时才比较
            return version > 0
                    || (version == 0 && subVersion > 0)
                    || (version == 0 && subVersion == 0 && minVersion > 0);
        } else {
            return true;
        }
    }
}
