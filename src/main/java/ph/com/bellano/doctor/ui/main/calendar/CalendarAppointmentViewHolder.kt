/*
 * Sends a tap on the row's layout to onClickListener with the row's current adapter position, and
 * drops taps that arrive while the row has no position, such as during removal.
 */
package ph.com.bellano.doctor.ui.main.calendar

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterCalendarAppointmentBinding
import extensions.setOnSafeClickListener as bindClick

internal class CalendarAppointmentViewHolder(
    val binding: AdapterCalendarAppointmentBinding,
    val onClickListener: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.appointmentConstraintLayout.bindClick {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClickListener(position)
        }
    }
}
