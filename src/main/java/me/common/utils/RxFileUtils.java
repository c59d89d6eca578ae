/*
 * Measures and clears the app's internal and external cache directories by walking them
 * recursively, extracts file extensions, and picks the app's private files directory. Cleaning
 * removes only the contents and keeps the cache directories themselves.
 */
package me.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件与缓存工具
 */
public class RxFileUtils {

    private RxFileUtils() {
    }

    /**
     * 清除内部缓存 /data/data/<package>/cache 下的内容
     */
    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    /**
     * 清除外部缓存 /sdcard/Android/data/<package>/cache 下的内容
     */
    public static boolean cleanExternalCache(Context context) {
        return deleteContents(context.getExternalCacheDir());
    }

    /**
     * 内部缓存与外部缓存的总字节数
     */
    public static long getCacheSize(Context context) {
        // A missing external cache directory (null) counts as 0 bytes.
        return getDirSize(context.getCacheDir()) + getDirSize(context.getExternalCacheDir());
    }

    /**
     * 文件扩展名（不含点），e.g. "a/b.PDF" -> "PDF"; "" when there is none.
     */
    public static String getFileExtension(String filePath) {
        if (filePath == null) return "";
        int dot = filePath.lastIndexOf('.');
        int separator = filePath.lastIndexOf('/');
        // A dot before the last '/' belongs to a directory, so "a.b/c" has no extension; a
        // trailing dot also gives "".
        return dot <= separator ? "" : filePath.substring(dot + 1);
    }

    /**
     * 应用私有文件目录：有外部存储时为 Android/data/<package>/files，否则为内部 files 目录。
     */
    public static File getDiskFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable.
        return dir != null ? dir : context.getFilesDir();
    }

    private static long getDirSize(File file) {
        // Only file lengths are summed; a directory whose listing fails (null) adds 0.
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself. True when nothing failed.
     */
    private static boolean deleteContents(File dir) {
        // A missing directory counts as success.
        if (dir == null || !dir.isDirectory()) return true;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Directories are emptied first because delete fails on a non-empty directory; &=
                // does not short-circuit, so deleting continues after a failure.
                if (child.isDirectory()) ok &= deleteContents(child);
                ok &= child.delete();
            }
        }
        return ok;
    }
}
