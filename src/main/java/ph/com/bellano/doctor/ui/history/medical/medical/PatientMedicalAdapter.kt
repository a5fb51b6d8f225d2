/*
 * Shows paged medical history entries in a RecyclerView: onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder fills that row's condition, date, hospital and remarks
 * text from the item at each position. Deciding whether items changed between page updates is left
 * to the comparator passed to PagingDataAdapter.
 */
package ph.com.bellano.doctor.ui.history.medical.medical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PatientHistoryMedical
import ph.com.bellano.doctor.data.comparator.PatientHistoryMedicalComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryMedicalBinding

class PatientMedicalAdapter :
    PagingDataAdapter<PatientHistoryMedical, RecyclerView.ViewHolder>(PatientHistoryMedicalComparator()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever builds a
        // PatientMedicalViewHolder.
        val patientHistoryMedicalHolder = holder as PatientMedicalViewHolder
        val patientHistoryMedical = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet; in that case the row's
        // views are left as they were.
        patientHistoryMedical?.let {
            patientHistoryMedicalHolder.binding.conditionTextView.text = it.condition
            patientHistoryMedicalHolder.binding.dateTextView.text = it.confinementDate
            patientHistoryMedicalHolder.binding.hospitalTextView.text = it.hospital
            patientHistoryMedicalHolder.binding.remarksTextView.text = it.remarks
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PatientMedicalViewHolder(
            AdapterPatientHistoryMedicalBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
}
