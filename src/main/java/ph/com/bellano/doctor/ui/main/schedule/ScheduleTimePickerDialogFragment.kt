/*
 * A dialog that lets a single time be picked in half-hour steps and hands it to a
 * TimeSelectionListener. newInstance stores the initial and minimum minute-of-day in the arguments
 * and keeps the listener in a field. onViewCreated turns those minutes into three pickers: an hour
 * picker from the minimum's hour to 24, a two-entry minute picker (00 or 30) and, outside 24-hour
 * format, an am/pm picker. The okay button reports the hour and the minute index times 30, then
 * dismisses. clampSelectedTime pulls a combined choice back between the minimum and 24:00.
 */
package ph.com.bellano.doctor.ui.main.schedule

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.schedule.ui.TimePickerChangeListener
import app.schedule.ui.TimeSelectionListener
import extensions.setOnSafeClickListener as ensure
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogScheduleTimePickerBinding
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ScheduleTimePickerDialogFragment :
    Hilt_ScheduleTimePickerDialogFragment(R.layout.dialog_schedule_time_picker) {
    var _binding: DialogScheduleTimePickerBinding? = null
    val binding get() = _binding!!

    /**
     * Called only from the okay button; while it is null, confirming just dismisses.
     */
    var timeSelectionListener: TimeSelectionListener? = null

    companion object {
        val TAG = ScheduleTimePickerDialogFragment::class.java.simpleName

        fun newInstance(
            selectedTimeInMinute: Int,
            minimumTimeInMinute: Int,
            timeListener: TimeSelectionListener
        ) = ScheduleTimePickerDialogFragment()
            .apply {
                arguments = bundleOf(
                    "EXTRA_INITIAL_MINUTE" to selectedTimeInMinute,
                    "EXTRA_MINIMUM_MINUTE" to minimumTimeInMinute
                )
                timeSelectionListener = timeListener
            }
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The window is set to full width with a transparent background, so only the layout's
            // own background shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogScheduleTimePickerBinding.bind(view)

        val minimumTimeInMinute = arguments?.getInt("EXTRA_MINIMUM_MINUTE") ?: 0
        // For example, 570 gives (9, 30). Only the hour bounds the hour picker here; the minute
        // part is applied in clampSelectedTime.
        val minimumHourTime = Pair(minimumTimeInMinute / 60, minimumTimeInMinute % 60)

        binding.hourNumberPicker.run {
            this.wrapSelectorWheel = false
            this.minValue = minimumHourTime.first
            this.maxValue = 24
            // Gives one label per value from the minimum hour to 24, so the array length matches
            // the picker's range. In 12-hour form, 0, 12 and 24 all show 12, 13 shows 1, and 9
            // stays 9.
            this.displayedValues = (minimumHourTime.first .. 24).map { hour ->
                if (featureFlagData.isScheduleUse24HourFormat()) {
                    getString(R.string.schedule_time_picker_time_format, hour)
                } else {
                    val convertedHour = if (hour < 12) hour else hour - 12
                    return@map getString(
                        R.string.schedule_time_picker_time_format,
                        if (convertedHour == 0) 12 else convertedHour)
                }
            }.toTypedArray()
        }

        val selectedTimeInMinute = arguments?.getInt("EXTRA_INITIAL_MINUTE") ?: 0
        val selectedTime = Pair(selectedTimeInMinute / 60, selectedTimeInMinute % 60)

        // An initial 570 selects hour 9 here and minute index 1 (30) below.
        binding.hourNumberPicker.value = selectedTime.first
        binding.hourNumberPicker.setOnValueChangedListener(TimePickerChangeListener(this, 0))
        binding.minuteNumberPicker.run {
            this.minValue = 0
            this.maxValue = 1
            this.displayedValues = arrayOf("00", "30")
            // Minutes are truncated to the half hour: 45 gives index 1 and 20 gives index 0.
            this.value = selectedTime.second / 30
            this.setOnValueChangedListener(TimePickerChangeListener(this@ScheduleTimePickerDialogFragment, 1))
        }

        // 12-hour format controls
        binding.meridiemSeparatorTextView.visibility = if (featureFlagData.isScheduleUse24HourFormat()) View.GONE else View.VISIBLE
        binding.meridiemNumberPicker.run {
            this.visibility = if (featureFlagData.isScheduleUse24HourFormat()) View.GONE else View.VISIBLE
            this.minValue = 0
            this.maxValue = 1
            this.displayedValues = arrayOf("am", "pm")
            // Set from the starting hour; choosing am or pm moves the hour into that half, since
            // onConfirmedTime reads just the hour and minute pickers.
            this.value = if (binding.hourNumberPicker.value >= 12) 1 else 0
            this.setOnValueChangedListener(TimePickerChangeListener(this@ScheduleTimePickerDialogFragment, 2))
        }

        binding.okayButton.ensure {
            // Sends minutes, not the index, so index 1 becomes 30. The hour is the raw picker
            // value, 0 to 24, in either display format.
            timeSelectionListener?.onConfirmedTime(binding.hourNumberPicker.value, binding.minuteNumberPicker.value * 30)
            dismiss()
        }
    }

    fun clampSelectedTime() {
        // the minute picker holds a half-hour index, not minutes
        val selectedTime = binding.run {
            // For example, hour 9 with index 1 gives 570.
            return@run minuteNumberPicker.value * 30 + (hourNumberPicker.value * 60)
        }
        val minimumTimeInMinute = arguments?.getInt("EXTRA_MINIMUM_MINUTE") ?: 0
        val minimumHourTime = Pair(minimumTimeInMinute / 60, minimumTimeInMinute % 60)

        // With a minimum of 570, a choice of 9:00 (540) resets to 9:30.
        if (selectedTime < minimumTimeInMinute) {
            binding.hourNumberPicker.value = minimumHourTime.first
            binding.minuteNumberPicker.value = minimumHourTime.second / 30
        }

        // Only times past 24:00, such as 24:30 (1470), reset to 24:00. A choice of 24:00 itself is
        // kept; onConfirmedTime then refuses it as a start and caps it to 23:59 as an end.
        if (selectedTime > TimeUnit.HOURS.toMinutes(24)) {
            binding.hourNumberPicker.value = 24
            binding.minuteNumberPicker.value = 0
        }
    }
}
