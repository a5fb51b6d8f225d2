/*
 * Holds the inflated medical history row binding so the adapter can set its text views directly.
 */
package ph.com.bellano.doctor.ui.history.medical.medical

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryMedicalBinding

class PatientMedicalViewHolder(val binding: AdapterPatientHistoryMedicalBinding) :
    RecyclerView.ViewHolder(binding.root)
