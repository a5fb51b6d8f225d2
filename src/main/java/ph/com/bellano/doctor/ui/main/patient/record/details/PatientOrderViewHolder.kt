/*
 * Holder for one medical-order row, keeping its binding so the adapter sets the name text
 * directly.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientOrderBinding

class PatientOrderViewHolder(val binding: AdapterPatientOrderBinding) :
    RecyclerView.ViewHolder(binding.root)
