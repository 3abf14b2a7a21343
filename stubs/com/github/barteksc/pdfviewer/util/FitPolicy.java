// Stand-in for android-pdf-viewer's FitPolicy (not served; see PDFView): which side of a page is
// fitted to the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
