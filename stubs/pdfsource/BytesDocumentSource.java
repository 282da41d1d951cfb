/* Stand-in for the PDF viewer library's byte-array document source (see PDFView). */
package pdfsource;

public final class BytesDocumentSource {
    public byte[] data;
}
