// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer, not served;
// the served fork renders through pdfium, native Android code). It opens the real file with
// Apache PDFBox, which checks the password and gives the page count, page sizes, information
// entries and outline. The position is a fraction (0..1) of the document, each page one equal
// part of it; the page at the position is drawn plainly as its outline fitted to the view, with
// its number. Pages' content is not rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pageRect = new RectF();
    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
    private OnPageChangeListener onPageChangeListener;
    private ScrollHandle scrollHandle;
    private boolean scrollHandleSetUp;
    private int pageCount;
    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();
    private int currentPage = -1;
    private float positionOffset;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The information entries of the open document, or null before one is open. */
    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    public void setNightMode(boolean nightMode) {
        // Only the background and page colours change here, while the library inverts the colours
        // of the rendered pages.
        this.nightMode = nightMode;
    }

    /** Pages follow each other from top to bottom. */
    public boolean isSwipeVertical() {
        return true;
    }

    /** Every page takes the whole view, so only a document of at most one page fits in it. */
    public boolean documentFitsView() {
        return pageCount <= 1;
    }

    /** This view has no fling (it moves only when told a position), so there is none to stop. */
    public void stopFling() {
    }

    /** Settles on the middle of the page shown. */
    public void performPageSnap() {
        if (pageCount > 0) {
            setPositionOffset((currentPage + 0.5F) / pageCount, true);
        }
    }

    public void setPositionOffset(float progress) {
        setPositionOffset(progress, true);
    }

    /** Moves to a fraction (0..1) of the document, and the scroll handle with it when asked. */
    public void setPositionOffset(float progress, boolean moveHandle) {
        positionOffset = Math.max(0F, Math.min(1F, progress));
        // The handle is moved only while it is on screen (it times its hiding with the window's handler).
        if (moveHandle && scrollHandleSetUp && isAttachedToWindow()) {
            scrollHandle.setScroll(positionOffset);
            scrollHandle.hideDelayed();
        }
        if (pageCount > 0) {
            showPage(Math.min(pageCount - 1, (int) (positionOffset * pageCount)));
        }
        invalidate();
    }

    private void showPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (scrollHandleSetUp) {
            scrollHandle.setPageNum(page + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private void load(Configurator configurator) {
        if (scrollHandleSetUp) {
            scrollHandle.destroyLayout();
            scrollHandleSetUp = false;
        }
        pageCount = 0;
        currentPage = -1;
        documentMeta = null;
        tableOfContents = new ArrayList<>();
        pageFitPolicy = configurator.pageFitPolicy;
        onPageChangeListener = configurator.onPageChangeListener;
        scrollHandle = configurator.scrollHandle;
        // Opened just after load() returns, as the library opens a document in the background
        // and reports on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> open(configurator));
    }

    private void open(Configurator configurator) {
        try (PDDocument document = Loader.loadPDF(configurator.file, configurator.password != null ? configurator.password : "")) {
            int count = document.getNumberOfPages();
            float[] widths = new float[count];
            float[] heights = new float[count];
            for (int i = 0; i < count; i++) {
                PDPage page = document.getPage(i);
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                widths[i] = turned ? box.getHeight() : box.getWidth();
                heights[i] = turned ? box.getWidth() : box.getHeight();
            }
            PDDocumentInformation info = document.getDocumentInformation();
            documentMeta = new PdfDocument.Meta(info.getTitle(), info.getAuthor(), info.getSubject(), info.getKeywords(),
                    info.getCreator(), info.getProducer(), info.getCustomMetadataValue("CreationDate"),
                    info.getCustomMetadataValue("ModDate"));
            tableOfContents = bookmarks(document, document.getDocumentCatalog().getDocumentOutline());
            pageWidths = widths;
            pageHeights = heights;
            pageCount = count;
        } catch (IOException | RuntimeException e) {
            if (configurator.onErrorListener != null) {
                // A wrong password arrives here as PDFBox's InvalidPasswordException, whereas the
                // library passes pdfium's PdfPasswordException to onError.
                configurator.onErrorListener.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        }
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandleSetUp = true;
        }
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pageCount);
        }
        if (pageCount > 0) {
            int page = Math.max(0, Math.min(pageCount - 1, configurator.defaultPage));
            // once loaded, the viewer reports the page it shows, even if a listener moved there already
            currentPage = -1;
            setPositionOffset((page + 0.5F) / pageCount, true);
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDDocument document, PDOutlineNode node) throws IOException {
        List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
        if (node != null) {
            for (PDOutlineItem item : node.children()) {
                PDPage page = item.findDestinationPage(document);
                long pageIdx = page != null ? document.getPages().indexOf(page) : -1;
                bookmarks.add(new PdfDocument.Bookmark(item.getTitle(), pageIdx, bookmarks(document, item)));
            }
        }
        return bookmarks;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(nightMode ? Color.DKGRAY : Color.LTGRAY);
        if (pageCount == 0 || currentPage < 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float scaleToWidth = width / pageWidths[currentPage];
        float scaleToHeight = height / pageHeights[currentPage];
        float scale = pageFitPolicy == FitPolicy.WIDTH ? scaleToWidth
                : pageFitPolicy == FitPolicy.HEIGHT ? scaleToHeight : Math.min(scaleToWidth, scaleToHeight);
        float pageWidth = pageWidths[currentPage] * scale;
        float pageHeight = pageHeights[currentPage] * scale;
        pageRect.set((width - pageWidth) / 2, (height - pageHeight) / 2, (width + pageWidth) / 2, (height + pageHeight) / 2);
        paint.setColor(nightMode ? Color.BLACK : Color.WHITE);
        canvas.drawRect(pageRect, paint);
        paint.setColor(nightMode ? Color.WHITE : Color.BLACK);
        paint.setTextSize(getResources().getDisplayMetrics().density * 16);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Page " + (currentPage + 1) + " / " + pageCount, width / 2, height / 2, paint);
    }

    /** The settings of one document to open; load() opens it in this view. */
    public class Configurator {
        private final File file;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private String password;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Pages' content, annotations included, is not rendered here, so this turns nothing on. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
