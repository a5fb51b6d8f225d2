/*
 * Builds a full-screen image viewer dialog from an ImageGallery. init configures an
 * ImageViewerView with zooming, swipe-to-dismiss, a black background, padding from the gallery
 * bounds, and the images with their starting index and loader. It then wraps the view in an
 * AlertDialog. The key, show and dismiss listeners each get this object, so they can reach
 * imageViewer and animateOpen. dialog is assigned last, after all listeners are attached.
 */
package app.imageviewer.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.callback.PageChangeCallback
import app.diskcache.DispatchLambda
import app.gallery.ImageGallery
import io.getstream.photoview.dialog.R
import io.getstream.photoview.dialog.viewer.view.ImageViewerView

class ImageViewerDialog(context: Context, val builderData: ImageGallery) {
    val imageViewer = ImageViewerView<Any>(context)
    /**
     * Read by ViewerShowListener when the dialog appears; false skips the opening transition.
     */
    var animateOpen = true
    val dialog: AlertDialog

    init {
        val viewer = imageViewer
        viewer.zoomingAllowed = true
        viewer.swipeToDismissAllowed = true
        viewer.containerPadding = builderData.bounds
        viewer.imagesMargin = 0
        viewer.overlayView = null
        // Opaque black; the literal is a Long, so it is converted to Int.
        viewer.setBackgroundColor(0xff000000.toInt())
        val selectedIndex = builderData.selectedIndex
        viewer.f(builderData.images, selectedIndex, builderData.imageLoader)
        viewer.onPageChange = PageChangeCallback(this, 3)
        viewer.onDismiss = DispatchLambda(this, 4)
        val dialog = AlertDialog.Builder(context, R.style.ImageViewerDialog_NoStatusBar)
                .setView(imageViewer)
                .setOnKeyListener(ViewerKeyListener(this))
                .create()
        dialog.setOnShowListener(ViewerShowListener(this))
        dialog.setOnDismissListener(ViewerDismissListener(this))
        this.dialog = dialog
    }
}
