/*
 * Serves as one callback for click listeners and a paging load-state listener; the fixed type
 * picks the behavior. Click types cast the argument to View and pass it to handleClick, which maps
 * each type to a history type string for the fragment. Other types cast the argument to
 * CombinedLoadStates, so a mismatched argument throws ClassCastException.
 */
package brametix

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordFragment

// Types 0-2 open a history screen on click; any other type reacts to paging load states.
class RecordActionHandler(
    private val fragment: RecordFragment,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> handleClick(p1 as View)
            1 -> handleClick(p1 as View)
            2 -> handleClick(p1 as View)
            else -> {
                val states = p1 as CombinedLoadStates
                // It waits until the source refresh is idle. Both end-of-append and an empty
                // adapter are needed: a finished load with 0 items shows the placeholder and hides
                // the list and show-more button, while 1 item shows them.
                if (states.source.refresh is LoadState.NotLoading) {
                    val hasNoData = states.append.endOfPaginationReached && fragment.consultationAdapter.itemCount < 1
                    fragment.binding.consultationPlaceholderTextView.visibility =
                        if (hasNoData) View.VISIBLE else View.GONE
                    fragment.binding.consultationRecyclerView.visibility =
                        if (hasNoData) View.GONE else View.VISIBLE
                    fragment.binding.consultationShowMoreButton.visibility =
                        if (hasNoData) View.GONE else View.VISIBLE
                }
            }
        }
    }

    fun handleClick(view: View) {
        when (type) {
            0 -> fragment.openHistory("HISTORY_TYPE_CONSULTATION_RECORD")
            1 -> fragment.openHistory("HISTORY_TYPE_PATIENT_PROFILE")
            2 -> fragment.openHistory("HISTORY_TYPE_MEDICAL_HISTORY")
            else -> {
            }
        }
    }
}
