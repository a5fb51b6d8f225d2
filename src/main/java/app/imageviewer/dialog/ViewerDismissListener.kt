package app.imageviewer.dialog

import android.content.DialogInterface

/**
 * Dismiss listener for the image viewer dialog; it does nothing when called.
 */
class ViewerDismissListener(val viewer: ImageViewerDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {}
}
