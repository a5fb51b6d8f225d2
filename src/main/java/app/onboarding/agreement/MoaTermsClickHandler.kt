/*
 * Handles the three MOA dialog actions, chosen by type, the same way as the marketing handler. The
 * accept click prints the WebView to an A4 PDF under the cache directory with a type 0 handler as
 * its callback. That handler hides loading, sends the absolute path to resultCallback and
 * dismisses. The close click sends an empty path only to withdraw an earlier acceptance.
 */
package app.onboarding.agreement

import android.print.PrintAttributes
import android.view.View
import app.print.PdfPrinter
import java.io.File
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.agreement.MoaTermsDialogFragment

class MoaTermsClickHandler(
    private val fragment: MoaTermsDialogFragment,
    private val type: Int,
) : (Any) -> Unit {
    // 0 receives the saved PDF, 1 is the close click, anything else the accept click
    override fun invoke(p1: Any) =
        when (type) {
            // A mismatched argument type throws ClassCastException at these casts.
            0 -> onClick(p1 as File)
            1 -> onCloseClick(p1 as View)
            else -> onPrintClick(p1 as View)
        }

    private fun onClick(pdfFile: File) {
        fragment.hideLoading()
        fragment.resultCallback?.invoke(pdfFile.absolutePath)
        fragment.dismiss()
    }

    /**
     * With no earlier acceptance, or the box still checked, closing just dismisses and sends
     * nothing.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // An empty path withdraws an agreement that was signed before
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
        val printAttributes =
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
        // The directory and the timestamped name are handed separately to PdfPrinter.
        val file = File(fragment.requireContext().cacheDir, "/agreement/")
        val pdfPrinter = PdfPrinter(printAttributes)
        // The timestamp suffix keeps each printed MOA under its own name.
        val fileName = "MOA${System.currentTimeMillis()}.pdf"
        val printAdapter = fragment.binding.webView.createPrintDocumentAdapter(documentTitle)
        pdfPrinter.printDocument(printAdapter, file, fileName, MoaTermsClickHandler(fragment, 0))
    }
}
