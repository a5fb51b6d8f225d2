/*
 * Shows a month calendar with a paged list of the selected day's appointments below it.
 * onViewCreated builds the adapter, sets up the calendar, starts the collectors and then selects
 * today. selectDate is the path every new selection takes: it ignores repeats, redraws the visible
 * days, updates the date texts, emits the date on the view model's sharedEvents, and restarts the
 * appointment loader after cancelling the previous one. A tapped appointment row reaches deliver,
 * which opens its detail screen.
 */
package ph.com.bellano.doctor.ui.main.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.callback.ValueCallback
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.calendar2.AdapterLoadStateCollector
import app.calendar2.CalendarFlowCollector2
import app.calendar2.CalendarSetupCoroutine
import app.calendar2.PagedAppointmentsLoader
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentCalendarBinding
import extensions.setOnSafeClickListener as bindClick

@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment(
    R.layout.fragment_calendar,
), ValueCallback<Appointment> {

    internal val viewModel: CalendarAppointmentViewModel by viewModels()

    internal lateinit var adapter: CalendarAppointmentAdapter

    val startMonth: YearMonth

    val endMonth: YearMonth

    init {
        // Both bounds are derived from the same current month.
        val month = YearMonth.now()
        // A current month M gives a range from M-9 to M+3, thirteen months in all.
        startMonth = month.minusMonths(9L)
        endMonth = month.plusMonths(3L)
    }

    /**
     * This value is captured once when the fragment is created, so "today" does not move forward
     * if the screen stays open past midnight.
     */
    val dateToday: LocalDate = LocalDate.now()

    var isDateSelected = false

    /**
     * It stays null until the first selectDate call, so that first call, with today, always passes
     * the repeat check.
     */
    var selectedDate: LocalDate? = null

    val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE MMM d, yyyy")

    var selectedIndex = DEFAULT_POSITION

    /**
     * Holds the running appointment loader so the next selection can cancel it before starting
     * another.
     */
    private var appointmentsJob: Job? = null

    /**
     * Set in onViewCreated; because it is lateinit, any earlier access throws.
     */
    lateinit var binding: FragmentCalendarBinding

    companion object {

        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentCalendarBinding.bind(view)

        adapter = CalendarAppointmentAdapter(
            diffCallback = AppointmentComparator(),
            itemClickListener = this,
        )

        binding.appointmentRecyclerView.adapter = adapter

        lifecycleScope.launch {
            binding.calendarView.setup(
                startMonth,
                endMonth,
                WeekFields.of(Locale.getDefault()).firstDayOfWeek,
            )
            binding.calendarView.monthScrollListener = { month ->
                binding.headerTextView.text = month.yearMonth.format(monthFormatter)
            }
            // After setup, the calendar opens on the current month, not on startMonth.
            binding.calendarView.scrollToMonth(YearMonth.now())
            // The full setup: day cells with their counts and selection, the week view first,
            // the month title and counts on every scroll, and the previous and next buttons.
            CalendarSetupCoroutine(this@CalendarFragment).execute()
        }

        // Redraws the days when their counts arrive; shows the placeholder for an empty day.
        viewLifecycleOwner.lifecycleScope.launch {
            CalendarFlowCollector2(this@CalendarFragment).execute()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            AdapterLoadStateCollector(this@CalendarFragment).execute()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.calendarLoadingTextView.visibility = if (loadStates.refresh is LoadState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        lifecycleScope.launch {
            selectDate(dateToday)
        }

        // The calendar icon moves the selection back to today; if today is already selected,
        // selectDate does nothing.
        binding.calendarImageView.bindClick {
            selectDate(dateToday)
        }
    }

    /**
     * Receives taps from the adapter, which was given this fragment as itemClickListener, and
     * navigates using the appointment's id.
     */
    override fun deliver(item: Appointment) {
        findNavController().navigate(
            CalendarFragmentDirections.navigateToAppointmentDetailFragment(item.id)
        )
    }

    fun selectDate(date: LocalDate) {
        // Selecting the current date again changes nothing, so the list is not reloaded and no
        // event is emitted.
        if (date != selectedDate) {
            selectedDate = date

            // Runs after selectedDate changes, so every visible cell, including the one selected
            // before, rebinds against the new value.
            refreshVisibleDays()

            binding.selectedDateTextView.text = date.format(dateFormatter)

            binding.todayTextView.visibility = if (date == dateToday) {
                View.VISIBLE
            } else {
                View.GONE
            }

            lifecycleScope.launch {
                viewModel.sharedEvents.emit(date)
            }

            // The chosen day's appointments replace the previous day's in the list.
            appointmentsJob?.cancel()
            appointmentsJob = lifecycleScope.launch {
                PagedAppointmentsLoader(this@CalendarFragment).invoke(this)
            }
        }
    }

    fun hasSixRows(): Boolean {
        return binding.calendarView.maxRowCount == 6
    }

    fun refreshVisibleDays() {
        // Walks one day at a time from the first to the last visible date inclusive and notifies
        // each, so a visible span of 35 days means 35 calls. If either end is missing, nothing is
        // refreshed.
        binding.calendarView.findFirstVisibleDay()?.date?.also { start ->
            binding.calendarView.findLastVisibleDay()?.date?.also { end ->
                var current = start

                while (current <= end) {
                    try {
                        binding.calendarView.notifyDateChanged(current)
                        current = current.plusDays(1)
                    } catch (e: Throwable) {
                        // The first failed notification ends the whole walk, and the days after it
                        // are not refreshed.
                        return
                    }
                }
            }
        }
    }
}
