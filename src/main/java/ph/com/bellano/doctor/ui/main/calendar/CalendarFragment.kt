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
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentCalendarBinding
import extensions.setOnSafeClickListener as bindClick

@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment(
    R.layout.fragment_calendar,
), ValueCallback<Appointment> {

    val viewModel: CalendarAppointmentViewModel by viewModels()

    lateinit var adapter: CalendarAppointmentAdapter

    private val minMonth: YearMonth

    private val maxMonth: YearMonth

    /**
     * The calendar spans nine months back to three months ahead. For a current month of May, it
     * runs from the previous August to the next August.
     */
    init {
        // Both bounds are derived from the same current month.
        val month = YearMonth.now()
        minMonth = month.minusMonths(9L)
        maxMonth = month.plusMonths(3L)
    }

    /**
     * Captured once when the fragment is created, so it stays the same past midnight until the
     * fragment is recreated.
     */
    private val today = LocalDate.now()

    private var isDateSelected = false

    var selectedDate: LocalDate? = null

    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM")

    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE MMM d, yyyy")

    private var selectedIndex = DEFAULT_POSITION

    var binding: FragmentCalendarBinding? = null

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

        binding!!.appointmentRecyclerView.adapter = adapter

        lifecycleScope.launch {
            binding!!.calendarView.setup(
                minMonth,
                maxMonth,
                WeekFields.of(Locale.getDefault()).firstDayOfWeek,
            )
            binding!!.calendarView.monthScrollListener = { month ->
                binding!!.headerTextView.text = month.yearMonth.format(monthFormatter)
            }
            // After setup, the calendar opens on the current month, not on minMonth.
            binding!!.calendarView.scrollToMonth(YearMonth.now())
        }

        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding!!.calendarLoadingTextView.visibility = if (loadStates.refresh is LoadState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // selectedDate starts as null, so this first call always passes the change check and emits
        // today.
        lifecycleScope.launch {
            setSelectedDate(today)
        }

        // Returns the selection to today. It does nothing if today is already selected.
        binding!!.calendarImageView.bindClick {
            setSelectedDate(today)
        }
    }

    override fun deliver(item: Appointment) {
        findNavController().navigate(
            CalendarFragmentDirections.navigateToAppointmentDetailFragment(item.id)
        )
    }

    fun setSelectedDate(date: LocalDate) {
        // Re-selecting the same date neither redraws nor emits again.
        if (date != selectedDate) {
            selectedDate = date

            // Every visible day is redrawn, so both the old and the new selection update.
            refreshVisibleDays()

            binding!!.selectedDateTextView.text = date.format(dateFormatter)

            binding!!.todayTextView.visibility = if (date == today) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // emit is a suspending call, so it needs a coroutine.
            lifecycleScope.launch {
                viewModel.sharedEvents.emit(date)
            }
        }
    }

    fun hasSixRows(): Boolean {
        return binding!!.calendarView.maxRowCount == 6
    }

    fun refreshVisibleDays() {
        // If either end of the visible range is missing, no day is redrawn.
        binding!!.calendarView.findFirstVisibleDay()?.date?.also { start ->
            binding!!.calendarView.findLastVisibleDay()?.date?.also { end ->
                var current = start

                // The range includes both end days.
                while (current <= end) {
                    try {
                        binding!!.calendarView.notifyDateChanged(current)
                        current = current.plusDays(1)
                    } catch (e: Throwable) {
                        return
                    }
                }
            }
        }
    }
}
