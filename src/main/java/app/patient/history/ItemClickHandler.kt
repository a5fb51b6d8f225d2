/*
 * Turns a clicked list item into an action on its host fragment: a web dialog for an identifier's
 * file, or navigation to a leave or referral detail screen. The kind value picks the branch. Both
 * the type argument T and the host fragment must match that branch, because both are cast without
 * checks only when a click is delivered.
 */
package app.patient.history

import androidx.navigation.fragment.findNavController
import app.callback.ValueCallback
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragmentDirections
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragmentDirections
import app.model.PatientProfileIdentifier
import app.model.Leave
import app.model.Referral

/**
 * A host or item type that does not match kind shows up only at click time, as a
 * ClassCastException.
 */
internal class ItemClickHandler<T : Any>(
    private val host: BaseFragment,
    private val kind: Int, // 0 = ProfileIdentifier web dialog, 1 = Leave nav, 2 = Referral nav
) : ValueCallback<T> {

    /**
     * The suppression covers the unchecked item casts made in each branch below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deliver(item: T) {
        // Any kind other than 0 or 1, negative values included, falls through to the referral
        // branch.
        when (kind) {
            0 -> { // Web dialog on click of profile identifiers.
                val identifier = item as PatientProfileIdentifier
                // The dialog goes on the host's child fragment manager under the common web-dialog
                // tag, so its lifetime is tied to that fragment.
                DialogAndQueryHelper.createWebDialog(
                        true,
                        true,
                        identifier.filePath,
                    )
                    .show(
                        (host as PatientProfileHistoryFragment).childFragmentManager,
                        CommonWebDialogFragment.TAG,
                    )
            }
            1 -> { // Leave item click listener. Navigate to leave detail.
                val leave = item as Leave
                (host as LeaveHistoryFragment)
                    .findNavController()
                    .navigate(
                        LeaveHistoryMainFragmentDirections.navigateToLeaveDetailFragment(
                            leave.id
                        )
                    )
            }
            else -> { // Referral item click listener. Navigate to referral detail.
                // As in the leave branch, only the item's id is passed to the detail destination.
                val referral = item as Referral
                (host as ReferralHistoryFragment)
                    .findNavController()
                    .navigate(
                        ReferralHistoryFragmentDirections.navigateToReferralDetailFragment(
                            referral.id
                        )
                    )
            }
        }
    }
}
