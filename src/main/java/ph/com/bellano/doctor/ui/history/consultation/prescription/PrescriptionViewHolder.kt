/*
 * Holds a prescription row's inflated binding so the adapter can reach its three text views.
 */
package ph.com.bellano.doctor.ui.history.consultation.prescription

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterHistoryPrescriptionBinding

class PrescriptionViewHolder(val binding: AdapterHistoryPrescriptionBinding) : RecyclerView.ViewHolder(binding.root)
