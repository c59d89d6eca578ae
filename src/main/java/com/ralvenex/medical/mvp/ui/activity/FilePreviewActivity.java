/*
 * Previews the file whose path comes in the "entity" intent extra; an empty path leaves the screen
 * blank. isImageFile picks the route from the extension. jpg, jpeg and png open as a zoomable
 * image in a PhotoView placed inside the PDF view. Any other extension is handed to the PDF
 * loader.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;

import me.common.log.CDLog;
import me.common.utils.DataUtils;
import me.common.utils.RxFileUtils;

/**
 * Pdf文件及图片预览
 */
public class FilePreviewActivity extends BaseSupportActivity {
    /**
     * Serves both as the PDF renderer and as the parent of the image view.
     */
    PDFView containerFile;

    @Override
    public void initData(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("entity");
        if (DataUtils.isEmpty(path)) {
            return;
        }
        // For example "/x/scan.PNG" counts as an image because case is ignored, while
        // "/x/report.pdf" or "/x/note.doc" goes to the PDF loader.
        if (isImageFile(path)) {
            previewImage(path);
        } else {
            previewTbsReader(path);
        }
    }

    private void previewTbsReader(String filePath) {
        // Reads a local file path; the view starts at page 0, scrolls vertically and fits each
        // page to the width once rendered.
        containerFile.fromFile(new File(filePath))
                //可以设置显示哪一页
                .defaultPage(0)
                //双击缩放
                .enableDoubletap(true)
                //是否允许翻页
                .enableSwipe(true)
                //渲染完成后适应宽度
                .onRender((nbPages, pageWidth, pageHeight) -> containerFile.fitToWidth())
                //是否是水平滚动，默认竖直滚动
                .swipeHorizontal(false)
                .load();
    }

    private void previewImage(String path) {
        if (DataUtils.isEmpty(path)) {
            return;
        }
        PhotoView imageView = new PhotoView(this);
        // The image view fills the container.
        containerFile.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        GlideArms.with(this)
                .load(path)
                .into(imageView);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_file_preview;
    }

    private boolean isImageFile(String path) {
        String fileExtension = RxFileUtils.getFileExtension(path);
        CDLog.d(TAG, path + "; fileExtension: " + fileExtension);
        // Compares case-insensitively, so "JPG" and "Jpeg" also count as images.
        boolean isPicFile = fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg");
        boolean isPngFile = fileExtension.equalsIgnoreCase("png");
        return isPicFile || isPngFile;
    }

    private void previewTbsReader2(String filePath) {
    }
}
