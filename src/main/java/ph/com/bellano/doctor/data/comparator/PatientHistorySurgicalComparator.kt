/*
 * Compares PatientHistorySurgical lists for DiffUtil: entries match by id, and a matched entry is
 * rebound only when equals fails.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistorySurgical

class PatientHistorySurgicalComparator: DiffUtil.ItemCallback<PatientHistorySurgical>() {
    override fun areItemsTheSame(oldItem: PatientHistorySurgical, newItem: PatientHistorySurgical): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistorySurgical, newItem: PatientHistorySurgical): Boolean {
        return oldItem == newItem
    }
}
