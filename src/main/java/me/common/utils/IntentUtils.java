package me.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 常用 Intent
 */
public class IntentUtils {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private IntentUtils() {
    }

    /**
     * 安装 APK 的 Intent；文件不存在时为 null。From Android 7 on the file is shared through the
     * FileProvider with authority "<package>.fileprovider", which the manifest must declare.
     */
    public static Intent getInstallAppIntent(String filePath) {
        if (filePath == null) return null;
        File file = new File(filePath);
        if (!file.isFile()) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = RootUtils.getContext();
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
