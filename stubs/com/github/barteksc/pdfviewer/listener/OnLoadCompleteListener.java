// Stand-in for android-pdf-viewer's OnLoadCompleteListener (not served; see PDFView): told the
// page count once a document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
