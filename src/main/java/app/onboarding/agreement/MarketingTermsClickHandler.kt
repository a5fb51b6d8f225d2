/*
 * Routes three dialog actions through one handler chosen by type. The accept click shows loading
 * and prints the dialog's WebView into an A4 PDF in the cache directory. It registers a new
 * handler of type 0 as the completion callback, so the saved file comes back here. That step hides
 * the loading, passes the file's absolute path to resultCallback and dismisses the dialog. The
 * close click only reports a result in the withdrawal case.
 */
package app.onboarding.agreement

import android.print.PrintAttributes
import android.view.View
import app.print.PdfPrinter
import java.io.File
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.agreement.MarketingTermsDialogFragment

class MarketingTermsClickHandler(
    private val fragment: MarketingTermsDialogFragment,
    private val type: Int,
) : (Any) -> Unit {
    // 0 receives the saved PDF, 1 is the close click, anything else the accept click
    override fun invoke(p1: Any) =
        when (type) {
            // Each branch casts its argument, so a handler given the wrong argument kind throws
            // ClassCastException.
            0 -> onClick(p1 as File)
            1 -> onCloseClick(p1 as View)
            else -> onPrintClick(p1 as View)
        }

    /**
     * Pairs with the showLoading call in onPrintClick.
     */
    private fun onClick(pdfFile: File) {
        fragment.hideLoading()
        fragment.resultCallback?.invoke(pdfFile.absolutePath)
        fragment.dismiss()
    }

    /**
     * Reports only when the dialog opened as accepted and the box is now unchecked; any other
     * close dismisses without calling back, leaving the earlier result as it was.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // An empty path withdraws a consent that was given before
        if (fragment.arguments?.getBoolean("EXTRA_IS_ACCEPTED") == true &&
            !fragment.binding!!.acceptCheckBox.isChecked
        ) {
            fragment.resultCallback?.invoke("")
            fragment.dismiss()
        } else {
            fragment.dismiss()
        }
    }

    private fun onPrintClick(@Suppress("UNUSED_PARAMETER") view: View) {
        fragment.showLoading()
        val documentTitle = fragment.getString(R.string.app_name) + " Document"
        // The PDF is A4 with no margins at 600 by 600 dpi.
        val printAttributes =
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
        val file = File(fragment.requireContext().cacheDir, "/agreement/")
        val pdfPrinter = PdfPrinter(printAttributes)
        // The millisecond timestamp gives repeated prints different file names.
        val fileName = "MarketingConsent${System.currentTimeMillis()}.pdf"
        val printAdapter = fragment.binding.webView.createPrintDocumentAdapter(documentTitle)
        pdfPrinter.printDocument(
            printAdapter,
            file,
            fileName,
            MarketingTermsClickHandler(fragment, 0),
        )
    }
}
