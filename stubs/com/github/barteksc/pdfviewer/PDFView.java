/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): no PDF renderer is had, so nothing is drawn.
 * fromFile(..)...load() takes the file and, on the main thread after load() returns, shows its name, adds the
 * scroll handle and tells the onRender listener it is loaded, with the page count read off the file's page
 * objects (at least 1) and this view's size. A file that can't be read or isn't a PDF gets no callback.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final TextView label;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Nothing is rendered, so there is nothing to fit. */
    public void fitToWidth() {
    }

    private static int countPages(File file) {
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(bytes);
            }
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) return 0;
            int pages = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
            return Math.max(1, pages);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public class Configurator {
        private final File file;
        private DefaultScrollHandle scrollHandle;
        private OnRenderListener onRender;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            new Handler(Looper.getMainLooper()).post(() -> {
                label.setText(file.getName());
                int pages = countPages(file);
                if (pages == 0) return;
                if (scrollHandle != null && scrollHandle.getParent() == null) {
                    scrollHandle.setText("1 / " + pages);
                    addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                            Gravity.END | Gravity.CENTER_VERTICAL));
                }
                if (onRender != null) onRender.onInitiallyRendered(pages, getWidth(), getHeight());
            });
        }
    }
}
