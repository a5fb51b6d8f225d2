/*
 * Row holder that keeps the bound appointment and reports it to the listener when the row is
 * tapped.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list

import androidx.recyclerview.widget.RecyclerView

import app.callback.ValueCallback

import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterPatientRecordBinding

import extensions.setOnSafeClickListener as setOnClickAction

internal class PatientRecordListViewHolder(
    val binding: AdapterPatientRecordBinding,
    itemClickListener: ValueCallback<Appointment>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by the adapter on each bind; it stays null until the first bind.
     */
    var appointment: Appointment? = null

    init {
        // The handler reads appointment at click time, not at registration, so one listener serves
        // every item the holder is recycled for.
        binding.root.setOnClickAction {
            itemClickListener.deliver(appointment as Appointment)
        }
    }
}
