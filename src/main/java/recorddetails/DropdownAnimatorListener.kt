/*
 * Finishes a section's collapse or expand animation by setting the content's visibility and
 * swapping the header's arrow; the other callbacks do nothing.
 */
package recorddetails

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment

class DropdownAnimatorListener(
    private val collapsed: Boolean,
    private val contentView: ConstraintLayout,
    private val toggleTextView: AppCompatTextView,
    private val fragment: PatientRecordDetailsFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hiding only at the end keeps the collapse visible; expanding leaves visibility
        // unchanged.
        if (collapsed) contentView.visibility = View.GONE
        // Keeps the left drawable, clears top and bottom, and picks the arrow by state;
        // requireContext throws if the fragment is detached.
        toggleTextView.setCompoundDrawablesWithIntrinsicBounds(
            toggleTextView.compoundDrawables.firstOrNull(),
            null,
            ContextCompat.getDrawable(fragment.requireContext(),
                if (collapsed) R.drawable.ic_drop_down else R.drawable.ic_drop_down_up_state),
            null
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
