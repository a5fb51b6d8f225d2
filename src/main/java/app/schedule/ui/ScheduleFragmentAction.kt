/*
 * Implements three fragment callbacks selected by kind. Kind 0 reports whether an adapter position
 * holds a header row, kind 1 scrolls the schedule list to the first conflicting row, and any other
 * kind handles a save click. On a save click, either a warning about conflicts is shown, and its
 * dismissal reuses kind 1 to scroll to the first conflict, or the adapter's slots go to the view
 * model to be saved within its scope.
 */
package app.schedule.ui

import scheduling.ScheduleItemType

import android.view.View
import sortedlist.filter as filterToList
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment

class ScheduleFragmentAction(
    val fragment: ScheduleFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val position = (p1 as Number).toInt()
                val sortedData = fragment.adapter.sortedData
                // A position outside the sorted data yields null, so an out-of-range position
                // reports false instead of throwing.
                val item = try {
                    sortedData.get(position)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
                item?.viewType == ScheduleItemType.HEADER
            }

            1 -> {
                val sortedData = fragment.adapter.sortedData
                // This stays -1 when no row has a conflict, and in that case the list does not
                // scroll.
                var scrollPosition = -1
                for (index in 0 until sortedData.size()) {
                    if (ScheduleItemPredicate.CONFLICT(sortedData.get(index))) {
                        scrollPosition = index
                        break
                    }
                }
                if (scrollPosition != -1) {
                    fragment.binding.scheduleRecyclerView.smoothScrollToPosition(scrollPosition)
                }
                Unit
            }

            else -> {
                // The argument must be a View, and any other value throws a ClassCastException
                // here.
                p1 as View
                val events = fragment.adapter.sortedData.filterToList(ScheduleItemPredicate.ASSIGNED_CONTENT)
                // Only CONTENT rows that have a start position are checked for conflicts.
                if (events.isNotEmpty() && events.any(ScheduleAdapterData::hasConflict)) {
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(fragment).apply {
                        showWarning()
                        setMessage(fragment.getString(R.string.schedule_error_conflict))
                        // Builds a kind 1 action and calls it with the dismiss argument, which
                        // that kind ignores, so closing the warning scrolls to the first conflict.
                        setOnDismissCallback { ScheduleFragmentAction(fragment, 1)(it) }
                    }
                    dialog.show()
                } else {
                    val viewModel = fragment.viewModel
                    // Both values are read before the coroutine is launched, on the thread that
                    // handles the click.
                    val agreementLocation = fragment.pendingScrollPosition
                    val slots = fragment.adapter.getSlots()
                    viewModel.viewModelScope.launch {
                        viewModel.saveAndApplyChanges(slots, agreementLocation)
                    }
                }
                Unit
            }
        }
    }
}
