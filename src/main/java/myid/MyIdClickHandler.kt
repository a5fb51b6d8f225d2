/*
 * Handles clicks on the MyID screen, with the action chosen by kind. Kind 0 renders the ID frame
 * to a PNG in the public Downloads folder and offers it through a share chooser using a
 * FileProvider URI. Kind 1 opens the scan type dialog with a listener tied to this fragment. Any
 * other kind navigates to the QR screen. The fragment's binding must be set when kind 0 runs.
 */
package myid

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdFragment
import ph.com.bellano.doctor.ui.main.profile.myid.ScanTypeDialogFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

internal class MyIdClickHandler(
    private val fragment: MyIdFragment,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {

                // The directory must exist and be writable, or createNewFile below throws
                // IOException.
                val destinationPath: File = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )

                // The millisecond timestamp between the prefix and the extension gives each click
                // its own file name, such as MyID- followed by the epoch milliseconds and .png.
                val destinationFile = File(
                    destinationPath,
                    Constant.PNG_FILE_NAME + Date().time.toString() + Constant.PNG_EXT
                )
                destinationFile.createNewFile()

                //You can set any view if you want to convert into an image here
                val v1 = fragment.binding!!.idFrameLayout
                // drawToBitmap throws if the frame has not been laid out yet.
                val bitmap = v1.drawToBitmap()

                //this will write file to the desired path
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 0 is ignored and the full image is
                // kept.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                val bitmapData = stream.toByteArray()
                // use closes the stream even when the write fails.
                FileOutputStream(destinationFile).use { fos ->
                    fos.write(bitmapData)
                    fos.flush()
                }


                //this will allow you to share the view image
                val newFile: File? = destinationFile
                // The authority is the package name plus .provider. It must match a FileProvider
                // declared for the app, or getUriForFile throws IllegalArgumentException.
                val contentUri =
                    FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireContext().applicationContext.packageName.toString() + Constant.PROVIDER,
                        newFile!!
                    )
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Lets the app picked in the chooser read the content URI without storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = Constant.IMAGE_TYPE
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        fragment.getString(R.string.my_digital_view_share_title)
                    )
                )
            }
            1 -> {
                val scanTypeOptionsDialog = ScanTypeDialogFragment()
                // The listener carries this fragment so the dialog's options can navigate or show
                // alerts from it after the dialog closes.
                scanTypeOptionsDialog.listener =
                    ScanTypeListener(fragment)
                scanTypeOptionsDialog.show(
                    fragment.childFragmentManager,
                    ScanTypeDialogFragment.TAG,
                )
            }
            else -> {
                // Kinds other than 0 and 1 all take this branch.
                fragment
                    .findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.navigateToMyQrFragment))
            }
        }
    }

    object Constant {
        const val IMAGE_TYPE = "image/png"
        const val PNG_FILE_NAME = "MyID-"
        const val PNG_EXT = ".png"
        const val PROVIDER = ".provider"
    }
}
