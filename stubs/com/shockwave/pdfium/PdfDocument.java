// Stand-in for pdfium-android's PdfDocument data classes (its PDF engine is native Android code):
// a document's information entries and its outline, as the PDFView stand-in reads them with
// Apache PDFBox.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {
    /** The document information entries; each is null when the document has none. */
    public static class Meta {
        private final String title;
        private final String author;
        private final String subject;
        private final String keywords;
        private final String creator;
        private final String producer;
        private final String creationDate;
        private final String modDate;

        public Meta(String title, String author, String subject, String keywords, String creator, String producer,
                    String creationDate, String modDate) {
            this.title = title;
            this.author = author;
            this.subject = subject;
            this.keywords = keywords;
            this.creator = creator;
            this.producer = producer;
            this.creationDate = creationDate;
            this.modDate = modDate;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }

    /** One outline entry: its title, the page it leads to (from 0, -1 for none) and its children. */
    public static class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        public Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
