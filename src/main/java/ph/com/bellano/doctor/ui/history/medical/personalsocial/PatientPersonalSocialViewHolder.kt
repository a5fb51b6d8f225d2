/*
 * Holds the inflated personal and social history row binding, exposing it so the adapter can set
 * each text view.
 */
package ph.com.bellano.doctor.ui.history.medical.personalsocial

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryPersonalSocialBinding

class PatientPersonalSocialViewHolder(
    val binding: AdapterPatientHistoryPersonalSocialBinding
) :
    RecyclerView.ViewHolder(binding.root)
