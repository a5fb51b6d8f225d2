/*
 * Animation listener that makes a layout visible when an animation starts, unless it was built
 * with isHidden true. The cancel, end and repeat callbacks do nothing, so visibility only changes
 * at the start and is never reset afterwards.
 */
package recorddetails;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final boolean isHidden;
    public final View view;

    public VisibilityAnimatorListener(ConstraintLayout constraintLayout, boolean isHidden) {
        this.isHidden = isHidden;
        // The ConstraintLayout is kept as a plain View, since only setVisibility is used.
        this.view = constraintLayout;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.isHidden) {
            return;
        }
        // The value 0 is View.VISIBLE, so the layout is shown before the first frame plays.
        this.view.setVisibility(0);
    }
}
