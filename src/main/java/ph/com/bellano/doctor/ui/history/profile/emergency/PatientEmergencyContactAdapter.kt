/*
 * Shows a paged list of a patient's emergency contacts, one row per contact with name,
 * relationship and purpose. Rows are diffed with PatientProfileEmergencyContactComparator, and
 * each row is a PatientEmergencyContactViewHolder.
 */
package ph.com.bellano.doctor.ui.history.profile.emergency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PatientProfileEmergencyContact
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.PatientProfileEmergencyContactComparator
import ph.com.bellano.doctor.databinding.AdapterPatientProfileEmergencyContactBinding

class PatientEmergencyContactAdapter : PagingDataAdapter<PatientProfileEmergencyContact, RecyclerView.ViewHolder>(PatientProfileEmergencyContactComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return PatientEmergencyContactViewHolder(AdapterPatientProfileEmergencyContactBinding.bind(inflater.inflate(R.layout.adapter_patient_profile_emergency_contact, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type; adding a second
        // view type would need a check here.
        val viewHolder = holder as PatientEmergencyContactViewHolder
        // getItem is null for a placeholder; nothing is set then, so a recycled row keeps the
        // texts of the contact it showed before.
        getItem(position)?.run {
            viewHolder.binding.also {
                it.nameTextView.text = name
                it.relationshipTextView.text = relationship
                it.purposeTextView.text = purpose
            }
        }
    }

}
