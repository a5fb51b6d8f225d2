/*
 * Switches the call screen between two layouts and runs the animations between them. In the
 * in-call layout the video card fills 69% of the height under a 40 dp margin, with the overlays at
 * 90 dp. animateControlsOut fades the controls, recolors and rounds the card, shrinks it to a 2:3
 * shape with the overlays at 50 dp, then notifies the listener. animateRemoteVideoIn animates back
 * to the in-call layout. viewBinding and activity must be assigned before any call, and
 * buildPictureInPictureParams uses the same 2:3 shape.
 */
package app.consultation.call

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.diskcache.DiskCacheEditor
import connection.ConnectToSignalRTask
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityConsultationCallBinding
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallUITransitionHelperListener

class CallControlsAnimator {
    /**
     * Must be assigned before any method runs; every method reads it directly or, through dpToPx,
     * reads the activity.
     */
    lateinit var viewBinding: ActivityConsultationCallBinding
    lateinit var activity: Activity
    var isCallActive: Boolean = false
    var isControlsHidden: Boolean = false
    /**
     * Receives changeAddIncident when the controls-out group ends; while null, nothing is
     * notified.
     */
    var listener: ConnectToSignalRTask? = null
    var dragHandler: DiskCacheEditor? = null

    /**
     * The layout while the call runs: the video card takes 69% of the height under a 40 dp top
     * margin, with the small card and logo below the status bar.
     */
    fun setupInitialLayout() {
        // Cloned from the live layout so only the card's margin, ratio and height change and its
        // other constraints are kept.
        val set = ConstraintSet()
        set.clone(viewBinding.contentConstraintLayout)
        set.setMargin(viewBinding.mainCameraCardView.id, ConstraintSet.TOP, dpToPx(40F).toInt())
        // The ratio is cleared so the percent height sizes the card; otherwise the H,2:3 ratio set
        // by animateControlsOut would stay in force.
        set.setDimensionRatio(viewBinding.mainCameraCardView.id, null)
        set.constrainPercentHeight(viewBinding.mainCameraCardView.id, 0.69F)
        set.applyTo(viewBinding.contentConstraintLayout)
        setTopMargin(viewBinding.draggableContainerConstraintLayout, dpToPx(90F))
        setTopMargin(viewBinding.logoImageView, dpToPx(90F))
    }

    /**
     * Keeps the small camera card inside its parent once a layout transition ends.
     */
    fun createTransitionListenerAdjustSmallCameraYAxis() = ConsultationCallUITransitionHelperListener(this)

    /**
     * Starts the animators in parallel, not one after another, because it only forwards to
     * playAnimatorsTogether.
     */
    fun animatorChain(animators: List<Animator>, onAnimationEnd: (() -> Unit)? = null) =
        playAnimatorsTogether(animators, onAnimationEnd)

    /**
     * Brings the video card back from picture-in-picture to its in-call size over 500 ms.
     */
    fun animateRemoteVideoIn() {
        val set = ConstraintSet()
        set.clone(viewBinding.contentConstraintLayout)
        set.setMargin(viewBinding.mainCameraCardView.id, ConstraintSet.TOP, dpToPx(40F).toInt())
        set.setDimensionRatio(viewBinding.mainCameraCardView.id, null)
        set.constrainPercentHeight(viewBinding.mainCameraCardView.id, 0.69F)
        // The transition must begin before applyTo so it records the old bounds and animates to
        // the new ones.
        TransitionManager.beginDelayedTransition(viewBinding.contentConstraintLayout, AutoTransition().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500L
        })
        set.applyTo(viewBinding.contentConstraintLayout)
        // Restores the offsets that animateControlsOut lowered: 50 dp back to 90 dp, and 0 back to
        // 40 dp.
        setTopMargin(viewBinding.draggableContainerConstraintLayout, dpToPx(90F))
        setTopMargin(viewBinding.logoImageView, dpToPx(90F))
        setTopMargin(viewBinding.bigVideoContainerFrameLayout, dpToPx(40F))
        setTopMargin(viewBinding.rippleView, dpToPx(40F))
    }

    fun createAlphaAnimator(view: View, alpha: Float, duration: Long): ObjectAnimator {
        // With a single value the animation starts from the view's current alpha, so a view
        // already at the target simply holds.
        return ObjectAnimator.ofFloat(view, "alpha", alpha).apply {
            this.duration = duration
        }
    }

    fun createColorAnimator(startColorRes: Int, endColorRes: Int, duration: Long): ValueAnimator {
        val colorEvaluator = ArgbEvaluator()
        // Color resources are resolved to ARGB ints first; ArgbEvaluator blends them channel by
        // channel, and each frame is written to the card background.
        return ValueAnimator.ofObject(colorEvaluator,
            ContextCompat.getColor(activity, startColorRes), ContextCompat.getColor(activity, endColorRes)).apply {
            this.duration = duration
            addUpdateListener { viewBinding.mainCameraCardView.setCardBackgroundColor(it.animatedValue as Int) }
        }
    }

    fun createCornerRadiusAnimator(radius: Float, duration: Long): ObjectAnimator {
        // Drives the card's radius property from its current value to the target.
        return ObjectAnimator.ofFloat(viewBinding.mainCameraCardView, "radius", radius).apply {
            this.duration = duration
        }
    }

    fun playAnimatorsTogether(animators: List<Animator>, onAnimationEnd: (() -> Unit)? = null) {
        if (animators.isNotEmpty()) {
            // The first animator with the longest duration reports the end of the whole group.
            var longestAnimation = animators[0]
            var longestDuration = longestAnimation.duration
            // Strict < keeps the earliest of equal durations; for durations 250, 50, 250 the
            // animator at index 0 is picked.
            for (i in 1 until animators.size) {
                val it = animators[i]
                if (longestDuration < it.duration) {
                    longestAnimation = it
                    longestDuration = it.duration
                }
            }
            // With a null callback the listener is still attached and does nothing when the
            // animation ends.
            longestAnimation.addListener(AnimatorCallbackListener(onAnimationEnd, 0))
        }
        // An empty list still starts an empty set, but no listener is attached, so onAnimationEnd
        // never runs.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.start()
    }

    fun animateControlsOut() {
        // Returns without animating when the window is gone or unfocused, and in that case the
        // listener is not notified either.
        if (activity.isFinishing
            || activity.isDestroyed
            || activity.window.decorView.windowToken == null
            || !activity.window.decorView.hasWindowFocus()) {
            return
        }
        val animators = mutableListOf<ValueAnimator>()
        // The longest duration here is 250 ms, and this color animator is the first with it, so it
        // carries the end callback.
        animators.add(createColorAnimator(R.color.primary_9CD, R.color.primary_8ff, 250))
        animators.add(createAlphaAnimator(viewBinding.nameTextView, 0f, 50))
        animators.add(createAlphaAnimator(viewBinding.micControlImageView, 0f, 250))
        animators.add(createAlphaAnimator(viewBinding.cameraControlImageView, 0f, 250))
        animators.add(createAlphaAnimator(viewBinding.endCallImageView, 0f, 250))
        animators.add(createAlphaAnimator(viewBinding.speakerControlImageView, 0f, 250))
        animators.add(createAlphaAnimator(viewBinding.appointmentButton, 0f, 50))
        animators.add(createCornerRadiusAnimator(dpToPx(10f), 250))
        animators.add(createAlphaAnimator(viewBinding.logoImageView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.smallCardView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.switchCameraImageView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.timerTextView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.notesImageView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.vacantImageView, 0f, 100))
        animators.add(createAlphaAnimator(viewBinding.fileImageView, 0f, 100))

        // Both the fades and the layout transition below last 250 ms, so the card reshapes while
        // the controls fade.
        playAnimatorsTogether(animators, onAnimationEnd = {
            listener?.changeAddIncident()
        })
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.contentConstraintLayout)
        constraintSet.setMargin(viewBinding.mainCameraCardView.id, ConstraintSet.TOP, 0)
        // With a zero top margin, "H,2:3" sets the height from the width, which gives the 2:3
        // shape that picture-in-picture also uses.
        constraintSet.setDimensionRatio(viewBinding.mainCameraCardView.id, "H,2:3")

        val transition = AutoTransition()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 250
        TransitionManager.beginDelayedTransition(viewBinding.contentConstraintLayout, transition)
        constraintSet.applyTo(viewBinding.contentConstraintLayout)

        // The overlays move up from 90 dp to 50 dp, and the video container and ripple lose their
        // 40 dp offset.
        setTopMargin(viewBinding.draggableContainerConstraintLayout, dpToPx(50f))
        setTopMargin(viewBinding.logoImageView, dpToPx(50f))
        setTopMargin(viewBinding.bigVideoContainerFrameLayout, 0f)
        setTopMargin(viewBinding.rippleView, 0f)
    }

    fun dpToPx(dp: Float): Float {
        // At a density of 2.0, 40 dp becomes 80 px; callers truncate the result with toInt.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.resources.displayMetrics)
    }

    /**
     * PictureInPictureParams exists only from API 26, so callers must check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun buildPictureInPictureParams(): PictureInPictureParams {
        val params = PictureInPictureParams.Builder()
        val rational = Rational(2, 3)
        val rect = Rect()
        // The hint is the card's on-screen bounds at the time of the call, so it follows whichever
        // layout is currently applied.
        viewBinding.mainCameraCardView.getGlobalVisibleRect(rect)
        val pictureInPictureParams = params.setAspectRatio(rational)
            .setSourceRectHint(rect)
            .build()
        // The params are also applied to the activity right away, so a later picture-in-picture
        // entry uses this ratio and hint.
        activity.setPictureInPictureParams(pictureInPictureParams)
        return pictureInPictureParams
    }

    fun setTopMargin(view: View, marginInPixels: Float) {
        // The cast requires FrameLayout.LayoutParams; a view with any other params type throws
        // ClassCastException.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        // Fractions are dropped, so 52.5 px becomes 52.
        layoutParams.topMargin = marginInPixels.toInt()
        // Assigning the params back requests a relayout; changing the object alone would not.
        view.layoutParams = layoutParams
    }
}
