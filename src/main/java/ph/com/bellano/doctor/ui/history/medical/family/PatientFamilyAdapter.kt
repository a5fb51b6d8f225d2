/*
 * Lists a patient's family history from paged data, each row showing condition, relationship and
 * remarks, with rows diffed by the family history comparator.
 */
package ph.com.bellano.doctor.ui.history.medical.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.model.PatientHistoryFamily
import ph.com.bellano.doctor.data.comparator.PatientHistoryFamilyComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryFamilyBinding

class PatientFamilyAdapter
    : PagingDataAdapter<PatientHistoryFamily, PatientFamilyViewHolder>(PatientHistoryFamilyComparator()) {
    override fun onBindViewHolder(holder: PatientFamilyViewHolder, position: Int) {
        // Null when the position is a placeholder not loaded yet, which leaves all three text
        // views unchanged.
        val item = getItem(position)
        if (item != null) {
            holder.binding.conditionTextView.text = item.condition
            holder.binding.relationshipTextView.text = item.relationshipName
            holder.binding.remarkTextView.text = item.remarks
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientFamilyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row.
        return PatientFamilyViewHolder(AdapterPatientHistoryFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
