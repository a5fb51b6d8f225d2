/*
 * Routes profile screen callbacks by the kind chosen at construction: clicks become navigation
 * actions to fixed destinations, and paging load states toggle the empty placeholder of the
 * referral or leave list. The argument type must match the kind, since invoke casts it without a
 * check.
 */
package app.profile.coroutines

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment

// kind 0..4: click handlers that navigate; 5: referral list load states; others: leave list load states
class ProfileCallbacks(
  private val fragment: ProfileFragment,
  private val kind: Int,
) : Function1<Any?, Unit> {

  override fun invoke(arg: Any?) {
    when (kind) {
      // A kind of 0 to 4 with an argument that is not a View throws ClassCastException; every
      // other kind needs CombinedLoadStates.
      0, 1, 2, 3, 4 -> navigate(arg as View)
      else -> onLoadStates(arg as CombinedLoadStates)
    }
  }

  /**
   * Only kinds 0 to 4 reach here, so the else branch serves kind 4; the clicked view itself is not
   * read.
   */
  private fun navigate(view: View) {
    when (kind) {
      0 -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(R.id.navigateToSettingsFragment)
      )
      1 -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(R.id.navigateToReferralHistoryFragment)
      )
      2 -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(R.id.navigateToTaxListFragment)
      )
      3 -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(R.id.navigateToLeaveHistoryMainFragment)
      )
      else -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(R.id.navigateToCreateLeaveFragment)
      )
    }
  }

  private fun onLoadStates(states: CombinedLoadStates) {
    if (kind == 5) onLoadReferralList(states) else onLoadLeaveList(states)
  }

  private fun onLoadReferralList(states: CombinedLoadStates) {
    // The placeholder is only updated once the refresh has finished
    if (states.source.refresh is LoadState.NotLoading) {
      // The list counts as empty only when the refresh is done, no more pages follow and the
      // adapter holds no item; for example, 0 items with endOfPaginationReached false keeps the
      // placeholder hidden.
      val isListEmpty = states.append.endOfPaginationReached &&
        fragment.referralAdapter.itemCount < 1

      val binding = fragment.binding!!
      binding.itemProfileReferral.placeholderTextView.isVisible = isListEmpty
    }
  }

  private fun onLoadLeaveList(states: CombinedLoadStates) {
    if (states.source.refresh is LoadState.NotLoading) {
      // Same rule as the referral list, applied to the leave adapter and the leave placeholder.
      val isListEmpty = states.append.endOfPaginationReached &&
        fragment.leaveAdapter.itemCount < 1

      val binding = fragment.binding!!
      binding.itemProfileLeave.placeholderTextView.isVisible = isListEmpty
    }
  }
}
