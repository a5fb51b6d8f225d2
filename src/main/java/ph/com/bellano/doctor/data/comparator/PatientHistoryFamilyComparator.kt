/*
 * Compares PatientHistoryFamily lists for DiffUtil; entries pair up by id, and a paired entry
 * redraws only when equals returns false.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryFamily

class PatientHistoryFamilyComparator: DiffUtil.ItemCallback<PatientHistoryFamily>() {
    override fun areItemsTheSame(oldItem: PatientHistoryFamily, newItem: PatientHistoryFamily): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistoryFamily, newItem: PatientHistoryFamily): Boolean {
        return oldItem == newItem
    }
}
