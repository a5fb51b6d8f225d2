/*
 * Holds one time-slot row for a day. Tapping the start or end time asks the listener to open a
 * time picker, but only when the row is editable. Tapping remove asks the listener to drop the
 * slot. Every callback reads the day and times from the bound text views, so it passes whatever
 * text the row shows at the moment of the tap.
 */
package ph.com.bellano.doctor.ui.main.schedule.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import extensions.setOnSafeClickListener as clickListener
import ph.com.bellano.doctor.databinding.AdapterScheduleContentBinding
import app.schedule.ui.ScheduleActionListener

class ScheduleContentViewHolder(
    val binding: AdapterScheduleContentBinding,
    val isEditable: Boolean,
    val isRemovable: Boolean,
    val scheduleAdapterListener: ScheduleActionListener
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context
        get() = binding.root.context

    /**
     * The listeners are attached once, when the holder is created. Because they read the text only
     * on click, a row that is rebound to another slot reports that slot's current values.
     */
    init {
        binding.startTimeTextView.clickListener {
            // When the row is not editable, tapping a time does nothing.
            when (isEditable) {
                true -> scheduleAdapterListener.openTimePicker(
                    day = binding.dayTextView.text.toString(),
                    isStartTime = true,
                    selectedTimeSlot = binding.startTimeTextView.text.toString()
                )
                false -> Unit
            }
        }

        binding.endTimeTextView.clickListener {
            when (isEditable) {
                true -> scheduleAdapterListener.openTimePicker(
                    day = binding.dayTextView.text.toString(),
                    isStartTime = false,
                    selectedTimeSlot = binding.endTimeTextView.text.toString()
                )
                false -> Unit
            }
        }

        // The listener learns which slot to remove from the day text plus the start and end text,
        // not from the row's position.
        binding.removeImageView.clickListener {
            scheduleAdapterListener.removeTimeSlot(
                day = binding.dayTextView.text.toString(),
                startTimeToRemove = binding.startTimeTextView.text.toString(),
                endTimeToRemove = binding.endTimeTextView.text.toString()
            )
        }
    }
}
