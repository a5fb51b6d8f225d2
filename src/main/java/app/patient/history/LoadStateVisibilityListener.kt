/*
 * Shows or hides a section's empty-state layout on the patient profile history screen each time a
 * paging adapter reports new load states. The index picks the section: 0 is emergency contacts, 1
 * is identifiers, and any other value is occupations.
 */
package app.patient.history

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

internal class LoadStateVisibilityListener(
    private val fragment: PatientProfileHistoryFragment,
    private val index: Int,
) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        when (index) {
            // While the source refresh is loading or has failed, the visibility is left unchanged.
            0 ->
                if (states.source.refresh is LoadState.NotLoading) {
                    // The section is empty only when appending has reached the end and the adapter
                    // holds zero items. For example, 0 items with the end reached shows the
                    // layout, while 3 items hides it.
                    val empty =
                        states.append.endOfPaginationReached &&
                            fragment.emergencyContactAdapter.itemCount < 1
                    fragment.binding.emergencyContactLayout.emptyLayout.root.visibility =
                        if (empty) View.VISIBLE else View.GONE
                }
            1 ->
                if (states.source.refresh is LoadState.NotLoading) {
                    val empty =
                        states.append.endOfPaginationReached &&
                            fragment.identifierAdapter.itemCount < 1
                    fragment.binding.identifierLayout.emptyLayout.root.visibility =
                        if (empty) View.VISIBLE else View.GONE
                }
            else ->
                if (states.source.refresh is LoadState.NotLoading) {
                    val empty =
                        states.append.endOfPaginationReached &&
                            fragment.occupationAdapter.itemCount < 1
                    fragment.binding.occupationLayout.emptyLayout.root.visibility =
                        if (empty) View.VISIBLE else View.GONE
                }
        }
    }
}
