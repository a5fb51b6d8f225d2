/*
 * Drives a PrintDocumentAdapter by hand through layout and then write. printDocument lays out the
 * document with the stored attributes. Inside the layout callback it opens the target file and has
 * the adapter write every page into it. It then closes the descriptor, whatever the outcome of the
 * write.
 */
package app.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File

/**
 * Writes what a print adapter lays out (a WebView's page, for the agreements) into a PDF file,
 * without the system print dialog. The file is handed to the callback once it is written.
 */
class PdfPrinter(private val printAttributes: PrintAttributes) {

    fun printDocument(printAdapter: PrintDocumentAdapter, path: File, fileName: String, callback: (File) -> Unit) {
        // Only onLayoutFinished is overridden, so a failed or cancelled layout does nothing
        // further.
        printAdapter.onLayout(null, printAttributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                path.mkdirs()
                val file = File(path, fileName)
                // MODE_TRUNCATE empties an existing file of that name, so printing again replaces
                // the file instead of appending to it.
                val descriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
                )
                printAdapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(),
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<out PageRange>?) {
                            descriptor.close()
                            callback(file)
                        }

                        // On failure or cancellation the callback is never called, so the caller
                        // receives neither a file nor an error.
                        override fun onWriteFailed(error: CharSequence?) {
                            descriptor.close()
                        }

                        override fun onWriteCancelled() {
                            descriptor.close()
                        }
                    })
            }
        }, null)
    }
}
