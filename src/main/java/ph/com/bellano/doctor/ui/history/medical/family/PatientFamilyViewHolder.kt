/*
 * Holds the family history row binding, giving the adapter direct access to its three text views.
 */
package ph.com.bellano.doctor.ui.history.medical.family

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryFamilyBinding

class PatientFamilyViewHolder(val binding: AdapterPatientHistoryFamilyBinding)
    : RecyclerView.ViewHolder(binding.root)
