/*
 * Serves as one callback shape for the profile screen, either navigating on a button click or
 * toggling an empty-list placeholder from paging load states. The same kind value chooses the
 * branch in invoke and, on the load-state path, which adapter and placeholder view are read, so a
 * listener for the referral list must be built with kind 5.
 */
package app.profile.coroutines

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

/**
 * Kinds 0-4 handle view clicks, kind 5 watches the referral list load state
 * and any other kind watches the leave list load state.
 */
internal class ProfileLegacyLambda(
    private val fragment: ProfileLegacyFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        // The cast makes Kotlin pick the private CombinedLoadStates overload instead of recursing
        // into this override.
        5 -> invoke(p1 as CombinedLoadStates)
        0 -> onClick(p1 as View)
        1 -> onClick(p1 as View)
        2 -> onClick(p1 as View)
        3 -> onClick(p1 as View)
        4 -> onClick(p1 as View)
        else -> invoke(p1 as CombinedLoadStates)
    }

    @JvmName("invoke")
    private fun invoke(states: CombinedLoadStates) {
        // While the source refresh is loading or has failed, the placeholder keeps its current
        // visibility.
        if (states.source.refresh is LoadState.NotLoading) {
            // The placeholder shows only once all pages are loaded and the list is still empty
            val isEmpty: Boolean = states.append.endOfPaginationReached && (if (kind == 5) fragment.referralAdapter else fragment.leaveAdapter).getItemCount() < 1
            // binding is read with !!, so this throws if the fragment's view binding has been
            // cleared when a load state arrives.
            val placeholder: View = if (kind == 5) fragment.binding!!.itemProfileReferral.placeholderTextView else fragment.binding!!.itemProfileLeave.placeholderTextView
            // For example, end reached with 0 items shows it, while 3 items, or 0 items with more
            // pages pending, hides it.
            placeholder.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    @JvmName("onClick")
    private fun onClick(view: View) {
        // Kind 4 and any other value that reaches this point open leave creation, though invoke
        // only routes kinds 0-4 here.
        when (kind) {
            0 -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToSettingsFragment))
            1 -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToReferralHistoryFragment))
            2 -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToTaxListFragment))
            3 -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToLeaveHistoryMainFragment))
            else -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToCreateLeaveFragment))
        }
    }
}
