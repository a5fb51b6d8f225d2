/*
 * Handles the Back key for the image viewer dialog. Other keys return false. For Back, only an
 * uncanceled release is consumed. When e() is true, the page holder at the current position is
 * found and its photo is scaled back to its minimum. Otherwise d() is called. Returning true on
 * that release keeps the dialog's own Back handling from acting on it.
 */
package app.imageviewer.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import app.photo.ImagePageViewHolder

class ViewerKeyListener(val viewer: ImageViewerDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        val owner = viewer
        // 4 = KEYCODE_BACK
        if (keyCode != 4) {
            return false
        }
        // 1 = ACTION_UP
        return if (event.action == 1 && !event.isCanceled) {
            val viewerView = owner.imageViewer
            if (viewerView.e()) {
                val adapter = viewerView.x
                if (adapter != null) {
                    val position = viewerView.currentPosition
                    val holders = adapter.g
                    // Linear search through the adapter's holders for the one showing the current
                    // position; if none matches, nothing is rescaled but the key is still
                    // consumed.
                    var holder: ImagePageViewHolder? = null
                    val iterator = holders.iterator()
                    while (iterator.hasNext()) {
                        // Each element is cast directly, so any other type in the collection would
                        // throw here.
                        val candidate = iterator.next() as ImagePageViewHolder
                        if (candidate.position == position) {
                            holder = candidate
                            break
                        }
                    }
                    if (holder != null) {
                        // Zoomed in: reset the current page to its minimum scale instead of closing
                        val photoView = holder.photoView
                        val minimumScale = photoView.minimumScale
                        val attacher = photoView.attacher
                        val view = attacher.view
                        // The pivot is half of the view's right and bottom coordinates, and the
                        // final true animates the scale change.
                        attacher.setScale(minimumScale, (view.right / 2).toFloat(), (view.bottom / 2).toFloat(), true)
                    }
                    true
                } else true
            } else {
                viewerView.d()
                true
            }
        } else false
    }
}
