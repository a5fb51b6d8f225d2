/*
 * Keeps the hour and meridiem number pickers of the schedule time dialog consistent. Mode 0
 * derives the meridiem from a 24-hour value and then clamps the selected time, mode 1 only clamps,
 * and any other mode shifts the hour by 12 when the meridiem changes.
 */
package app.schedule.ui

import android.widget.NumberPicker
import ph.com.bellano.doctor.ui.main.schedule.ScheduleTimePickerDialogFragment

class TimePickerChangeListener(
    val dialog: ScheduleTimePickerDialogFragment,
    val mode: Int
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (mode) {
            0 -> {
                // The dialog's binding must be present whenever a picker value changes.
                val binding = dialog.binding!!
                // For example, 15 sets the meridiem to 1 and 9 sets it to 0.
                binding.meridiemNumberPicker.value = if (newVal in 12..23) 1 else 0
                dialog.clampSelectedTime()
            }

            1 -> dialog.clampSelectedTime()
            else -> {
                val binding = dialog.binding!!
                // Examples: hour 15 with meridiem 0 becomes 3, hour 3 with meridiem 1 becomes 15,
                // and hour 24 with meridiem 1 becomes 12. The three conditions exclude each other,
                // so at most one assignment runs.
                val selectedHour = binding.hourNumberPicker.value
                if (newVal == 0 && selectedHour >= 12) {
                    binding.hourNumberPicker.value = selectedHour - 12
                }
                if (newVal == 1 && selectedHour < 12) {
                    binding.hourNumberPicker.value = selectedHour + 12
                }
                if (newVal == 1 && selectedHour == 24) {
                    binding.hourNumberPicker.value = 12
                }
            }
        }
    }
}
