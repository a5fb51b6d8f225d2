/*
 * Binds a live row whose result is still pending. The enter button's click handler is attached
 * once in init. Each bind only refreshes the button's enabled state and the shared detail card.
 */
package ph.com.bellano.doctor.ui.main.appointment.list.viewholder

import app.callback.ValueCallback
import app.diskcache.DispatchLambda
import app.util.hasInternetConnection
import appointment.AppointmentAdapterClickListener
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningNowPendingResultBinding
import extensions.setOnSafeClickListener as setOnClick

class AppointmentHappeningNowPendingResultViewHolder(
    viewBinding: AdapterAppointmentHappeningNowPendingResultBinding,
    itemClickListener: ValueCallback<Appointment>,
    val appointmentAdapterClickListener: AppointmentAdapterClickListener,
) : AppointmentBaseViewHolder(viewBinding.root, itemClickListener) {

    private val binding = viewBinding

    init {
        // Set once: the dispatcher reads the holder's item when tapped, so it does not go stale
        // when the holder is rebound.
        binding.enterButton.setOnClick(DispatchLambda(this, 15))
    }

    override fun bind(item: Appointment) {
        // Connectivity is read only when the row is bound, so the enabled state reflects the
        // network at that moment.
        binding.enterButton.isEnabled = binding.root.context.hasInternetConnection()

        bindDetails(binding.appointmentDetailItem, item)
    }
}
