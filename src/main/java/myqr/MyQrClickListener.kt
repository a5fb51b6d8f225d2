/*
 * Turns a click on the QR screen into one of three actions picked by the constructor's type: going
 * back, sharing the QR image through a chooser, or saving it and showing a success dialog. The
 * share and save paths both call the fragment's saveQrCodeToDownloads first, so the image is
 * written before it is shared or reported.
 */
package myqr

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrFragment
import app.util2.DialogAndQueryHelper

/** Click handler of the QR screen: 0 navigates up, 1 shares the QR image, any other value saves it. */
class MyQrClickListener(
    private val fragment: MyQrFragment,
    private val type: Int,
) : (View) -> Unit {
    /**
     * The clicked view is never read; only type decides the action.
     */
    @Suppress("unused_parameter")
    override fun invoke(view: View) {
        when (type) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                val imageFile = fragment.saveQrCodeToDownloads()
                // The authority must match a FileProvider declared for this package and covering
                // the file's path, or getUriForFile throws IllegalArgumentException.
                val imgUri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().applicationContext.packageName}.provider",
                    imageFile
                )
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//For reading the file
                    // this.type sets the Intent's MIME type, not the listener's type field.
                    this.type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, imgUri)
                }
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        fragment.getString(R.string.my_qr_code_share_title)
                    )
                )
            }

            else -> {
                fragment.saveQrCodeToDownloads()

                // Show an alert dialog
                DialogAndQueryHelper.createAlertDialogForFragment(
                    fragment
                ).apply {
                    showSuccess()
                    setTitleText(fragment.getString(R.string.my_qr_code_download_confirmation_title))
                    setMessage(
                        fragment.getString(
                            R.string.my_qr_code_download_confirmation_description, Environment.DIRECTORY_DOWNLOADS
                        )
                    )
                    show()
                }
            }
        }
    }
}
