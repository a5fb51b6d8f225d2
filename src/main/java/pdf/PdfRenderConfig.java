/*
 * Pairs a PDF renderer view with a render quality fixed at NORMAL for every instance; the
 * constructor sets only the view.
 */
package pdf;

import com.rajat.pdfviewer.PdfRendererView;

public final class PdfRenderConfig {
    public final RenderQuality quality = RenderQuality.NORMAL;
    public final PdfRendererView renderView;

    public PdfRenderConfig(PdfRendererView pdfRendererView) {
        this.renderView = pdfRendererView;
    }
}
