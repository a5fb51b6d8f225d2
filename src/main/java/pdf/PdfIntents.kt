package pdf

import android.content.Context
import android.content.Intent
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo

/**
 * Opens the PDF at fileUrl in the PDF viewer, under the given title.
 */
fun Context.pdfIntent(fileUrl: String, title: String): Intent =
    PdfViewerActivity.launchPdfFromUrl(
        context = this,
        pdfUrl = fileUrl,
        pdfTitle = title,
        saveTo = saveTo.ASK_EVERYTIME
    )
