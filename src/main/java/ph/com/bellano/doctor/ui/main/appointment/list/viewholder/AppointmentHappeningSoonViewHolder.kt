/*
 * Binds a row for an appointment that starts soon. It shows the formatted start time in the status
 * line, then fills the shared detail card.
 */
package ph.com.bellano.doctor.ui.main.appointment.list.viewholder

import app.callback.ValueCallback
import appointment.AppointmentTimeFormatter
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningSoonBinding

class AppointmentHappeningSoonViewHolder(
    viewBinding: AdapterAppointmentHappeningSoonBinding,
    itemClickListener: ValueCallback<Appointment>,
) : AppointmentBaseViewHolder(viewBinding.root, itemClickListener) {

    private val binding = viewBinding

    /**
     * Lazy wrapper, so the formatter object is first accessed on the first bind.
     */
    private val formatter: Lazy<AppointmentTimeFormatter> = lazy { AppointmentTimeFormatter }

    override fun bind(item: Appointment) {
        binding.statusDescriptionTextView.text =
            formatter.value.formatAppointmentTime(binding.root.context, item.getScheduleStartAt())

        bindDetails(binding.appointmentDetailItem, item)
    }
}
