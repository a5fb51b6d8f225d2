/*
 * Presents a PDF viewer activity as a LoadingEvent2 value, exposing the given activity through a
 * final field.
 */
package pdf;

import com.rajat.pdfviewer.PdfViewerActivity;

public final class PdfActivityHost implements LoadingEvent2 {
    public final PdfViewerActivity activity;

    public PdfActivityHost(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }
}
