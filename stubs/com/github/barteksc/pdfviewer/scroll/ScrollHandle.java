// Stand-in for android-pdf-viewer's ScrollHandle interface (not served; see PDFView): a page
// indicator the PDFView sets up inside itself once a document is open, moves with the position
// and tells the page number.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Moves the handle to a position given as a fraction (0..1) of the document. */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** Shows the page number (from 1). */
    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
