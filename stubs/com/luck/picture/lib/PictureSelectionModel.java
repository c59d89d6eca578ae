/*
 * Stand-in for PictureSelector (com.luck.picture.lib): the options of one request, kept until its answer is read.
 * The answer: a gallery's content/file Uris (ClipData or data) become file paths (a content Uri's file when the
 * provider names a readable one, else a copy in the cache dir); a camera request gives its output file when the
 * camera wrote it, alone. A gallery's result in MULTIPLE mode is selectionMedia followed by the new pictures, at
 * most maxSelectNum; in SINGLE mode the first new picture. Crop and compress options are accepted and not applied.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private static PictureSelectionModel pending;

    private final PictureSelector selector;
    private final boolean camera;
    private int mode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private List<LocalMedia> selected;
    private Context context;
    private File cameraFile;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.mode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected = media;
        return this;
    }

    /** A camera entry inside the gallery: the platform gallery has its own. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        context = activity.getApplicationContext();
        Intent intent;
        if (camera) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = activity.getCacheDir();
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (mode == PictureConfig.MULTIPLE) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        pending = this;
        selector.startForResult(intent, requestCode);
    }

    static List<LocalMedia> takeResult(Intent data) {
        PictureSelectionModel request = pending;
        pending = null;
        if (request == null) { // no request from this process: the Uris' own paths
            List<LocalMedia> result = new ArrayList<>();
            for (Uri uri : uris(data)) result.add(media(uri.getPath()));
            return result;
        }
        return request.result(data);
    }

    private List<LocalMedia> result(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (!camera && mode == PictureConfig.MULTIPLE && selected != null) result.addAll(selected);
        if (camera) {
            if (cameraFile.length() > 0) result.add(media(cameraFile.getPath()));
        } else {
            for (Uri uri : uris(data)) {
                String path = pathOf(uri);
                if (path != null) result.add(media(path));
            }
        }
        int limit = mode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
        return new ArrayList<>(result.subList(0, Math.min(limit, result.size())));
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    /** The file behind a Uri, copied into the cache dir when the provider names none that can be read. */
    private String pathOf(Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy below
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(typeOf(resolver, uri));
            File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String typeOf(ContentResolver resolver, Uri uri) {
        try {
            return resolver.getType(uri);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
