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
import app.schedule.ui.TimeSelectionListener
import config.FeatureFlagDefaults
import extensions.setOnSafeClickListener as ensure
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.HeaderItemDecoration
import ph.com.bellano.doctor.databinding.FragmentScheduleBinding
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ScheduleFragment : Hilt_ScheduleFragment(R.layout.fragment_schedule), ScheduleActionListener, TimeSelectionListener, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentScheduleBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: ScheduleAdapter

    private val viewModel: ScheduleViewModel by viewModels()

    private var pendingScrollPosition: Int = 0

    companion object {
        /**
         * 24 hours is 1440 minutes, so the last minute of the day is 1439.
         */
        val MINUTES_PER_DAY = TimeUnit.HOURS.toMinutes(24).toInt()
        val MAX_MINUTE_OF_DAY = MINUTES_PER_DAY - 1 // 23:59
    }

    /**
     * The spinner is hidden at once, not when loading ends. eventFlow keeps no replay, so the
     * result reaches the adapter only if a collector is active.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.run {
            viewModelScope.launch {
                eventFlow.emit(doctorRepository.getSchedule())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentScheduleBinding.bind(view)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Flags are read once per view creation; the default applies when the key is absent.
        val isDisplayWorkedHoursEnabled = (featureFlagData as FeatureFlagPreferences).sharedPreferences.getBoolean(
            "SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY",
            FeatureFlagDefaults.DEFAULT_FLAG_SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY
        )
        val is24HourFormat = (featureFlagData as FeatureFlagPreferences).isScheduleUse24HourFormat()

        adapter = ScheduleAdapter(
            actionListener = this,
            isDisplayTotalMinuteEnabled = isDisplayWorkedHoursEnabled,
            is24HourFormat = is24HourFormat,
        )

        // Header rows are recognised by the adapter's item type at each position.
        binding.scheduleRecyclerView.addItemDecoration(HeaderItemDecoration(binding.scheduleRecyclerView) {
            adapter.getItemType(it) == ScheduleAdapter.ITEM_TYPE_HEADER
        })
        binding.scheduleRecyclerView.adapter = adapter

        // Started before the first onRefresh below, since an emission with no collector is lost.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { items ->
                adapter.submitList(items)
            }
        }

        onRefresh()

        binding.updateButton.ensure {
            onRefresh()
        }
    }
}
