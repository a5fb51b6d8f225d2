/*
 * Handles the attendance screen's two week arrows and the adapter's load-state updates, with one
 * listener instance per role chosen by kind.
 */
package attendance

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ph.com.bellano.doctor.ui.main.attendance.AttendanceHistoryFragment

// Kinds 0 and 1 step the shown week back and forward; any other kind handles load states.
class AttendanceNavigationListener(
        private val fragment: AttendanceHistoryFragment,
        val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            else -> {
                (p1 as CombinedLoadStates).source.refresh.let {
                    // While the refresh is loading or has failed, the placeholder is left as it
                    // was.
                    if (it is LoadState.NotLoading) {
                        // The placeholder is shown only when appending has reached its end and the
                        // adapter holds no items; any other finished refresh hides it.
                        val result = p1.append.endOfPaginationReached && fragment.adapter.itemCount < 1
                        val visibility = if(result) View.VISIBLE else View.GONE
                        fragment.binding!!.placeholderTextView.visibility = visibility
                    }
                }
            }
        }
    }

    fun onClick(view: View) {
        when(kind) {
            0 -> fragment.selectedDate = fragment.selectedDate.minusDays(7L)
            else -> fragment.selectedDate = fragment.selectedDate.plusDays(7L)
        }
        // This call comes after the date change so that loadAttendance works on the new week.
        fragment.loadAttendance()
    }
}
