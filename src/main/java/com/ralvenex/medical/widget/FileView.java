/*
 * Shows a file inside this frame: JPEG and PNG paths are loaded straight into a zoomable image
 * view, while any other path is first handed to the download manager, and the local file is
 * rendered in a PDF view once its callback reports the download finished. Each preview creates a
 * new child that fills the frame, so repeated calls stack views rather than replacing earlier
 * ones.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ralvenex.medical.utils.FileCallback;
import com.ralvenex.medical.utils.FileDownLoadManager;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;

import me.common.log.CDLog;
import me.common.utils.RxFileUtils;
import me.common.widget.RxToast;

public class FileView extends FrameLayout {

    public static final String TAG = "FileView";

    public FileView(Context context) {
        super(context);
    }

    public FileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: "scan.JPEG" goes to previewImage, while "report.pdf" is downloaded and opened only
     * on FINISH. DOWNLOAD_FAIL shows the callback's second argument in an error toast, and other
     * states are ignored.
     */
    public void setFilePath(String filePath) {
        if (isImageFile(filePath)) {
            previewImage(filePath);
        } else {
            FileDownLoadManager.getInstance().downloadFile(filePath, (state, path) -> {
                if (state == FileCallback.STATE.FINISH) {
                    previewPDFReader(path);
                } else if (state == FileCallback.STATE.DOWNLOAD_FAIL) {
                    RxToast.error(path);
                }
            });
        }
    }

    /**
     * 打开本地pdf文件
     *
     * @param pdfPath
     */
    private void previewPDFReader(String pdfPath) {
        final PDFView pdfView = new PDFView(getContext(), null);
        addView(pdfView, new LayoutParams(-1, -1));
        final DefaultScrollHandle scrollHandle =
                new DefaultScrollHandle(getContext());
        // Opens at the first page with vertical scrolling; fitToWidth runs from the render
        // callback, so the page scale is applied once rendering has happened.
        pdfView.fromFile(new File(pdfPath)).defaultPage(0).enableDoubletap(true)
                .enableSwipe(true).scrollHandle(scrollHandle).onRender((nbPages, pageWidth, pageHeight) -> pdfView.fitToWidth()).swipeHorizontal(false).load();
    }

    private void previewImage(String path) {
        PhotoView photoView = new PhotoView(getContext());
        addView(photoView, new LayoutParams(-1, -1));
        GlideArms.with(getContext()).load(path).into(photoView);
    }

    private boolean isImageFile(String path) {
        String extension = RxFileUtils.getFileExtension(path);
        CDLog.d(TAG, path + "; fileExtension: " + extension);
        boolean jpg = extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg");
        boolean png = extension.equalsIgnoreCase("png");

        return jpg || png;
    }
}
