/*
 * Holds the identifier row binding so the adapter can set its file name and click listener.
 */
package ph.com.bellano.doctor.ui.history.profile.identifier

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientProfileIdentifierBinding

class PatientIdentifierViewHolder(val binding: AdapterPatientProfileIdentifierBinding)
    : RecyclerView.ViewHolder(binding.root)
