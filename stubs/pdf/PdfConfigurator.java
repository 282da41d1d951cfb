/* Stand-in for the PDF viewer library's configurator (see PDFView): load() hands the document and settings to the view. */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

import pdfsource.BytesDocumentSource;

public final class PdfConfigurator {
    public final PDFView pdfView;
    public final BytesDocumentSource source;
    public boolean swipeEnabled;
    public boolean nightMode;
    public int spacing;
    public Object scrollHandle;

    public PdfConfigurator(PDFView pdfView, BytesDocumentSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() {
        pdfView.load(source.data, swipeEnabled, nightMode, spacing);
    }
}
