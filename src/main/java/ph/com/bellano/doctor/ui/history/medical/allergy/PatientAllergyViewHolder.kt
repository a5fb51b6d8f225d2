/*
 * Keeps the inflated allergy row binding so the adapter can set its text directly.
 */
package ph.com.bellano.doctor.ui.history.medical.allergy

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryAllergyBinding

class PatientAllergyViewHolder(val binding: AdapterPatientHistoryAllergyBinding)
    : RecyclerView.ViewHolder(binding.root)
