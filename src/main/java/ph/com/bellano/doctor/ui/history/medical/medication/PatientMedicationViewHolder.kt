/*
 * Holds the inflated medication history row binding so the adapter can set its text views
 * directly.
 */
package ph.com.bellano.doctor.ui.history.medical.medication

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryMedicationBinding

class PatientMedicationViewHolder(val binding: AdapterPatientHistoryMedicationBinding) :
    RecyclerView.ViewHolder(binding.root)
