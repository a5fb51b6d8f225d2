/*
 * Keeps a bottom-sheet dialog in step with its fragment. While the fragment's pendingState is
 * above zero, a drag is forced back to expanded. When the sheet reaches the hidden state, the
 * dialog is dismissed.
 */
package dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment

class BottomSheetStateCallback(
    private val fragment: CommonWebDialogFragment,
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.pendingState > 0) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }
}
