package views;

/**
 * View binding of the reader: its root, the banner, the favourite button and the PDF view.
 */
public final class QuadViewHolder {
    public final Object root;
    public final Object adView;
    public final Object fab;
    public final Object pdfView;

    public QuadViewHolder(Object root, Object adView, Object fab, Object pdfView, int layoutKind) {
        this.root = root;
        this.adView = adView;
        this.fab = fab;
        this.pdfView = pdfView;
    }
}
