/*
 * Holds the occupation row binding so the adapter can fill its three text views.
 */
package ph.com.bellano.doctor.ui.history.profile.occupation

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientProfileOccupationBinding

class PatientOccupationViewHolder(val binding: AdapterPatientProfileOccupationBinding)
    : RecyclerView.ViewHolder(binding.root)
