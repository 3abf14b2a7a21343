// Stand-in for android-pdf-viewer's OnErrorListener (not served; see PDFView): told why a
// document could not be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
