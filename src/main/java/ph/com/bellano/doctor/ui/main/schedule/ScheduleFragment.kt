/*
 * Shows a week's schedule as a list of day rows with time slots and lets each slot's start and end
 * be edited through a time-picker dialog. Schedule lists reach the adapter only through the view
 * model's eventFlow. Both pull-to-refresh and the first view creation push a fresh fetch into that
 * same flow. Picking a time takes two steps: openTimePicker stores the target row and which end it
 * sets, then the dialog calls onConfirmedTime back with the chosen hour and minute.
 */
package ph.com.bellano.doctor.ui.main.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.common.api.FeatureFlagPreferences
import app.schedule.ui.ScheduleActionListener
import app.schedule.ui.ScheduleFlowCollector
import app.schedule.ui.ScheduleFragmentAction
import app.schedule.ui.TimeSelectionListener
import app.schedule.ui.ScheduleAdapterData
import app.util2.DialogAndQueryHelper
import scheduling.ScheduleItemType
import java.time.DayOfWeek
import config.FeatureFlagDefaults
import extensions.setOnSafeClickListener as ensure
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.HeaderItemDecoration
import ph.com.bellano.doctor.databinding.FragmentScheduleBinding
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ScheduleFragment : Hilt_ScheduleFragment(R.layout.fragment_schedule), ScheduleActionListener, TimeSelectionListener, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentScheduleBinding? = null
    /**
     * Reading this before onViewCreated has set _binding throws a NullPointerException.
     */
    val binding get() = _binding!!

    lateinit var adapter: ScheduleAdapter

    val viewModel: ScheduleViewModel by viewModels()

    var pendingScrollPosition: Int = 0

    companion object {
        /**
         * 1440 minutes; a start is refused at or above it, and MAX_MINUTE_OF_DAY (1439) caps every
         * end that onConfirmedTime computes.
         */
        val MINUTES_PER_DAY = TimeUnit.HOURS.toMinutes(24).toInt()
        val MAX_MINUTE_OF_DAY = MINUTES_PER_DAY - 1 // 23:59
    }

    override fun onRefresh() {
        // The spinner is cleared at once rather than when the fetch finishes; the new list reaches
        // the adapter later through eventFlow.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.run {
            viewModelScope.launch {
                // This runs in the view model's scope, so the fetch is not cancelled when the view
                // is destroyed.
                eventFlow.emit(doctorRepository.getSchedule())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentScheduleBinding.bind(view)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Both flags are read once here and fixed into the adapter, so a change shows only when
        // the view is created again.
        val isDisplayWorkedHoursEnabled = (featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
            "SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY",
            FeatureFlagDefaults.DEFAULT_FLAG_SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY
        )
        val is24HourFormat = (featureFlagData as FeatureFlagPreferences).isScheduleUse24HourFormat()

        adapter = ScheduleAdapter(
            scheduleAdapterListener = this,
            showTimeAllocated = isDisplayWorkedHoursEnabled,
            use24HourFormat = is24HourFormat,
        )

        binding.scheduleRecyclerView.addItemDecoration(HeaderItemDecoration(binding.scheduleRecyclerView) { ScheduleFragmentAction(this, 0)(it) as Boolean })
        binding.scheduleRecyclerView.adapter = adapter

        // This is collected in the view's lifecycle scope, so collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { items ->
                adapter.submitList(items)
            }
        }

        // Saving, its result and a failed save are shown through the screen-event dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            ScheduleFlowCollector(this@ScheduleFragment).collect()
        }

        // Triggers the first fetch once the collectors above are set up.
        onRefresh()

        // Saves the slots unless two of them overlap in a day.
        binding.updateButton.ensure {
            ScheduleFragmentAction(this, 2)(it)
        }
    }

    /**
     * The row the open time picker sets, and whether it sets the row's start.
     */
    private var pickerItem: ScheduleAdapterData? = null
    private var pickerIsStartTime = true

    /**
     * The content row of the day whose start (or end) shows the given text.
     */
    private fun findContentItem(day: String, timeText: String, isStartTime: Boolean): ScheduleAdapterData? {
        // Throws if the upper-cased day is not a DayOfWeek name: "monday" works, "mon" does not.
        val dayOfWeek = DayOfWeek.valueOf(day.uppercase())
        val holderTexts = (0 until adapter.itemCount).map { adapter.getItemAt(it) }
            .filter { it.viewType == ScheduleItemType.CONTENT && it.dayOfWeek == dayOfWeek }
        // Prefers the row whose bound holder shows timeText. If no holder matches, for example
        // because the row is scrolled off and has no holder, the day's first content row is used.
        // The result is null only when the day has no content rows.
        return holderTexts.firstOrNull { item ->
            val position = adapter.sortedData.indexOf(item)
            val holder = binding.scheduleRecyclerView.findViewHolderForAdapterPosition(position)
                as? ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleContentViewHolder
            val shown = if (isStartTime) holder?.binding?.startTimeTextView?.text else holder?.binding?.endTimeTextView?.text
            shown?.toString() == timeText
        } ?: holderTexts.firstOrNull()
    }

    private fun showScheduleWarning(message: Int) {
        DialogAndQueryHelper.createAlertDialogForFragment(this).run {
            showWarning()
            setMessage(getString(message))
            show()
        }
    }

    override fun openTimePicker(day: String, isStartTime: Boolean, selectedTimeSlot: String) {
        val item = findContentItem(day, selectedTimeSlot, isStartTime) ?: return
        val start = item.startPosition
        // An end needs a start: without one the warning shows instead of the picker.
        if (!isStartTime && start == null) {
            showScheduleWarning(R.string.schedule_error_no_start_time)
            return
        }
        pickerItem = item
        pickerIsStartTime = isStartTime
        val dialogFragment = if (isStartTime) {
            // A start can be picked from 0:00 and opens at the current start or at midnight.
            ScheduleTimePickerDialogFragment.newInstance(start ?: 0, 0, this)
        } else {
            // An end opens at the current end, or at start + 30 if there is none, and cannot go
            // below start + 30; a start of 540 (9:00) gives a minimum of 570 (9:30).
            ScheduleTimePickerDialogFragment.newInstance(item.endPosition ?: (start!! + 30), start!! + 30, this)
        }
        dialogFragment.show(childFragmentManager, ScheduleTimePickerDialogFragment.TAG)
    }

    override fun removeTimeSlot(day: String, startTimeToRemove: String, endTimeToRemove: String) {
        // The row is found by its start text alone.
        val item = findContentItem(day, startTimeToRemove, true) ?: return
        adapter.sortedData.remove(item)
        adapter.updateDayLayout(item.dayOfWeek)
    }

    override fun addTimeSlot(position: Int) {
        // The footer's own row names the day the new empty row is added to.
        adapter.addContentItem(adapter.getItemAt(position).dayOfWeek, null, null, true)
    }

    override fun onConfirmedTime(hour: Int, minute: Int) {
        val item = pickerItem ?: return
        // For example, 9:30 gives 570.
        val totalMinutes = hour * 60 + minute
        if (pickerIsStartTime) {
            // A start at or after 24:00 is refused.
            if (totalMinutes >= MINUTES_PER_DAY) {
                showScheduleWarning(R.string.schedule_error_max_start_time_reached)
                return
            }
            item.startPosition = totalMinutes
            // Keep the end after the new start.
            if (totalMinutes >= (item.endPosition ?: 0)) {
                // A start of 570 with no end (read as 0) sets the end to 600; a start of 1410
                // (23:30) gives min(1440, 1439) = 1439.
                item.endPosition = minOf(totalMinutes + 30, MAX_MINUTE_OF_DAY)
            }
        } else {
            // An end is ignored when the row has no start. With a start of 540, picking 8:00 (480)
            // sets the end to 570, and picking 24:00 (1440) sets it to 1439.
            val start = item.startPosition ?: return
            // An end not after its start becomes start + 30 minutes; the day's last minute (23:59) caps it.
            item.endPosition = if (totalMinutes <= start) minOf(start + 30, MAX_MINUTE_OF_DAY) else minOf(totalMinutes, MAX_MINUTE_OF_DAY)
        }
        val position = adapter.sortedData.indexOf(item)
        // The new times can move the row within the sorted data, so its sorted place is recomputed
        // before the day is redrawn.
        if (position >= 0) adapter.sortedData.recalculatePositionOfItemAt(position)
        adapter.updateDayLayout(item.dayOfWeek)
    }
}
