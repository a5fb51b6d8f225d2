/*
 * Holds the immunization row binding so the adapter sets its six text views without lookups.
 */
package ph.com.bellano.doctor.ui.history.medical.immunization

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryImmunizationBinding

class PatientImmunizationViewHolder(val binding: AdapterPatientHistoryImmunizationBinding)
    : RecyclerView.ViewHolder(binding.root)
