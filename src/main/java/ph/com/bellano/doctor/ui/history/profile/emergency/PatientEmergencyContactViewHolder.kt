/*
 * Holds the emergency contact row binding so the adapter can set its text views directly.
 */
package ph.com.bellano.doctor.ui.history.profile.emergency

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientProfileEmergencyContactBinding

class PatientEmergencyContactViewHolder(val binding: AdapterPatientProfileEmergencyContactBinding)
    : RecyclerView.ViewHolder(binding.root)
