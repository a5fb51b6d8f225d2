/*
 * Holds the internal image, its container and the animating and expanded flags that drive the
 * image transition. createTransition builds an AutoTransition whose end work goes through
 * TransitionCallback variant 0. animateToSource sizes and places the target image and its
 * container to match the on-screen part of the source image, then slides the container's parent
 * back to translationY 0. Both durations read expanded, 250 ms when it is true and 200 ms when it
 * is false, so the flag must be set before either call.
 */
package app.util2

import android.graphics.Rect
import android.transition.AutoTransition
import android.transition.Transition
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import common.ContextUtils
import ui.listeners.TransitionCallbacks

class ImageTransitionHolder(internalImage: ImageView, internalImageContainer: FrameLayout) {
    val sourceImage: ImageView? = null
    val targetImage: ImageView = internalImage
    var animating: Boolean = false
    var expanded: Boolean = false
    val internalImageContainer: FrameLayout = internalImageContainer

    fun createTransition(onEnd: ImageTransitionAction): Transition {
        val transition = AutoTransition().setDuration(if (this.expanded) 250L else 200L)
            .setInterpolator(DecelerateInterpolator())
        // Only the first slot of TransitionCallbacks is filled; variant 0 of TransitionCallback
        // calls onEnd and ignores the argument it gets.
        val listener = TransitionCallbacks(TransitionCallback(onEnd, 0), null, null, null, null)
        return transition.addListener(listener)
    }

    fun getParentView(): ViewGroup {
        // The cast throws if the container is detached or its parent is not a ViewGroup.
        return internalImageContainer.parent as ViewGroup
    }

    fun animateToSource() {
        val source = sourceImage
        if (source != null) {
            if (ContextUtils.isRectVisible(source)) {
                // Align the internal image with the visible part of the source image.
                val localRect = Rect()
                source.getLocalVisibleRect(localRect)
                ContextUtils.requestNewSize(targetImage, source.width, source.height)
                // The target keeps the source's full size and is shifted by the negated local
                // visible offsets; if the top 30 px of the source are clipped, localRect.top is 30
                // and the top margin becomes -30, which keeps the visible part aligned.
                ContextUtils.applyMargin(targetImage, -localRect.left, -localRect.top, null, null)
                val globalRect = Rect()
                source.getGlobalVisibleRect(globalRect)
                // The container takes the size and screen position of the visible part, so only
                // that part of the target shows through it.
                ContextUtils.requestNewSize(internalImageContainer, globalRect.width(), globalRect.height())
                ContextUtils.applyMargin(
                    internalImageContainer,
                    globalRect.left,
                    globalRect.top,
                    globalRect.right,
                    globalRect.bottom
                )
            }

            getParentView().animate().translationY(0.0f)
                .setDuration(if (expanded) 250L else 200L)
                .start()
        }
    }
}
