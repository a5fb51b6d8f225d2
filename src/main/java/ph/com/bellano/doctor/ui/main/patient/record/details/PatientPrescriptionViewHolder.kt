/*
 * Holder for one prescription row, keeping its binding so the adapter reaches the row's text views
 * directly.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientPrescriptionBinding

class PatientPrescriptionViewHolder(val binding: AdapterPatientPrescriptionBinding) :
    RecyclerView.ViewHolder(binding.root)
