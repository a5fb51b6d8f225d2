package ph.com.bellano.doctor.ui.main.schedule.viewholder

import androidx.recyclerview.widget.RecyclerView
import extensions.setOnSafeClickListener as clickListener
import ph.com.bellano.doctor.databinding.AdapterScheduleFooterBinding
import app.schedule.ui.ScheduleActionListener

/**
 * Footer row. Its button asks the listener to add a slot to the footer's day, passing its position.
 */
class ScheduleFooterViewHolder(
    val binding: AdapterScheduleFooterBinding,
    val scheduleAdapterListener: ScheduleActionListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.addButton.clickListener { scheduleAdapterListener.addTimeSlot(bindingAdapterPosition) }
    }
}
