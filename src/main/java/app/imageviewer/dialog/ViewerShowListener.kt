/*
 * Prepares the image viewer when its dialog is shown. The background view is made visible, the
 * content view is hidden, and the current image is loaded with Coil into the transition image
 * view. It also installs an ImageTransitionHolder and a swipe touch listener. When animateOpen is
 * set and the source image can animate, it starts the opening transition and posts a runnable to
 * finish it after layout; otherwise it calls the end callback directly. With animateOpen off, the
 * content is shown at once without any transition.
 */
package app.imageviewer.dialog

import android.content.DialogInterface
import android.view.View
import app.database.TransitionStartRunnable
import app.imageviewer.gesture.ViewerTouchListener
import app.util.ContextUtils
import app.util2.ImageTransitionHolder
import app.util2.SwipeMoveHandler
import app.util2.ViewerCallbacks
import app.util2.ViewerCallbacks2
import coil.load

class ViewerShowListener(val viewer: ImageViewerDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val owner = viewer
        val viewerView = owner.imageViewer
        val animate = owner.animateOpen
        val backgroundView = viewerView.s
        backgroundView.visibility = View.VISIBLE
        val contentView = viewerView.w
        contentView.visibility = View.GONE
        viewerView.v = null
        val imageLoader = viewerView.L
        val imageView = viewerView.t
        if (imageLoader != null) {
            // The image is only loaded when a loader is set; it is taken from K at index N.
            val image = viewerView.K[viewerView.N]
            imageView.load(image)
        }

        // Stored on the view so the touch handlers and the transition below share the same
        // animator.
        viewerView.transitionImageAnimator = ImageTransitionHolder(imageView, backgroundView)
        val moveHandler = SwipeMoveHandler(viewerView)
        val swipeCallback = ViewerCallbacks(viewerView, 2)
        val releaseCallback = ViewerCallbacks(viewerView, 3)
        val container = viewerView.i

        // The touch listener is kept in B and attached to g, so swipes on g drive the move and
        // release callbacks.
        val touchListener = ViewerTouchListener(container, swipeCallback, moveHandler, releaseCallback)
        viewerView.B = touchListener
        val touchTarget = viewerView.g
        touchTarget.setOnTouchListener(touchListener)

        if (animate) {
            val animator = viewerView.transitionImageAnimator
            val containerPadding = viewerView.containerPadding
            val onTransitionStart = ViewerCallbacks2(viewerView, 2)
            val onTransitionEnd = ViewerCallbacks(viewerView, 1)
            if (ContextUtils.canAnimate(animator.sourceImage)) {
                // The start callback receives 200 ms before the animator is marked as animating.
                onTransitionStart(200L)
                animator.animating = true
                animator.animateToSource()
                val group = animator.parentView
                // Posting defers the transition until the parent has had a layout pass, so the
                // padding and sizes it uses are set.
                group.post(TransitionStartRunnable(group, animator, containerPadding, onTransitionEnd))
            } else {
                // If the source cannot animate, only the end callback runs, and the opening
                // transition is skipped.
                onTransitionEnd()
            }
        } else {
            // Without animation, the content becomes fully opaque and visible, and the background
            // view is hidden.
            viewerView.h.alpha = 1f
            backgroundView.visibility = View.GONE
            viewerView.w.visibility = View.VISIBLE
        }
    }
}
