/*
 * Holds the row's binding so the adapter can reach its value views when binding data.
 */
package ph.com.bellano.doctor.ui.history.medical.surgical

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistorySurgicalBinding

class PatientSurgicalViewHolder(
    val binding: AdapterPatientHistorySurgicalBinding,
) : RecyclerView.ViewHolder(binding.root)
