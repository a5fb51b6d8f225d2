package ph.com.bellano.doctor.ui.main.attendance

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import attendance.AttendanceHistoryLoader
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AttendanceComparator
import ph.com.bellano.doctor.databinding.FragmentAttendanceHistoryBinding
import extensions.setOnSafeClickListener as onThrottleClickListener

@AndroidEntryPoint
class AttendanceHistoryFragment : Hilt_AttendanceHistoryFragment(
    R.layout.fragment_attendance_history
) {

    companion object {
        const val START_INDEX = 0
    }

    val viewModel by viewModels<AttendanceViewModel>()

    var binding: FragmentAttendanceHistoryBinding? = null
    lateinit var adapter: AttendanceHistoryAdapter
    var selectedDate: LocalDate = LocalDate.now()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAttendanceHistoryBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            previousWeekImageView.onThrottleClickListener {
                // Steps a whole week so the date stays on the week's Sunday.
                selectedDate = selectedDate.minusDays(7)
                loadAttendance()
            }
            nextWeekImageView.onThrottleClickListener {
                selectedDate = selectedDate.plusDays(7)
                loadAttendance()
            }
        }

        adapter = AttendanceHistoryAdapter(AttendanceComparator())
        // Safe to unwrap because binding was assigned just above.
        binding!!.historyRecyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding?.apply {
                    // The placeholder shows only once loading has settled and no rows arrived.
                    placeholderTextView.isVisible = loadState.isIdle && adapter.itemCount == START_INDEX
                }
            }
        }
        // Move to the Sunday that starts the current week
        selectedDate = selectedDate.with(WeekFields.of(DayOfWeek.SUNDAY, 1).dayOfWeek(), 1)

        // Runs after the move to Sunday so the first query starts at the week start.
        loadAttendance()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The shown week's collection; a newly chosen week ends it, so an earlier week's rows cannot replace the new ones. */
    var attendanceJob: Job? = null

    fun loadAttendance() {
        attendanceJob?.cancel()
        attendanceJob = lifecycleScope.launch {
            // Each load reads selectedDate, so a refresh loads the week that is selected at that
            // point: its date range, its attendance fetched and stored, and the stored rows.
            AttendanceHistoryLoader(this@AttendanceHistoryFragment).load()
        }
    }
}
