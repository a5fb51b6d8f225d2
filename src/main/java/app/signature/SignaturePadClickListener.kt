/*
 * Runs one signature-dialog action, chosen by the code given at construction. Codes 0 to 3 treat
 * the argument as a clicked View, and any other code passes it as an Intent to the fragment's file
 * launcher. Code 0 delivers the signature, taken from the drawn pad or the picked file depending
 * on the selected tab. Code 1 clears the current tab's input, and 2 and 3 open the cropper.
 */
package app.signature

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment

class SignaturePadClickListener(
    private val fragment: SignaturePadDialogFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (action) {
            // An argument of the wrong type fails here with a ClassCastException.
            0, 1, 2, 3 -> onClick(arg as View)
            else -> fragment.fileLauncher.launch(arg as Intent)
        }
    }

    fun onClick(v: View) {
        when (action) {
            0 -> { // deliver the signature file
                if (fragment.selectedTabId == 1) {
                    // draw tab
                    val bmp = fragment.binding!!.signaturePad.signatureBitmap!!
                    val file = File(fragment.requireContext().cacheDir, "signature.png")
                    // createNewFile leaves an existing file in place, and the stream below
                    // truncates it, so every delivery reuses the same cache file.
                    file.createNewFile()
                    val bos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 is ignored.
                    bmp.compress(Bitmap.CompressFormat.PNG, 0, bos)
                    val bitmapData = bos.toByteArray()
                    FileOutputStream(file).use { fos ->
                        fos.write(bitmapData)
                        fos.flush()
                    }
                    fragment.dismiss()
                    fragment.onSignatureSelected?.invoke(file)
                } else if (fragment.selectedTabId == 2) {
                    // upload tab
                    fragment.selectedFile?.let {
                        fragment.dismiss()
                        fragment.onSignatureSelected?.invoke(it)
                    }
                }
            }

            1 -> { // clear
                if (fragment.selectedTabId == 1) {
                    // clear signature pad
                    fragment.binding!!.signaturePad.clear()
                } else if (fragment.selectedTabId == 2) {
                    // clear selected file
                    fragment.selectedFile = null
                }
            }

            else -> {
                fragment.showCropper()
            }
        }
    }
}
