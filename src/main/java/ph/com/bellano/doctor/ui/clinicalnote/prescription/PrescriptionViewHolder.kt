/*
 * Holds one prescription row's binding and the adapter's callback that reports the current filled
 * prescriptions.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPrescriptionBinding

class PrescriptionViewHolder(
    val binding: AdapterPrescriptionBinding,
    val inputChangeListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
}
