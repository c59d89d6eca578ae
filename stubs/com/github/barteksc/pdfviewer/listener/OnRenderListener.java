/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): told once the document is loaded. */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
