/*
 * Compares PatientHistoryImmunization lists for DiffUtil: the id gives identity, and equal old and
 * new objects mean the row is left as it is.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryImmunization

class PatientHistoryImmunizationComparator: DiffUtil.ItemCallback<PatientHistoryImmunization>() {
    override fun areItemsTheSame(oldItem: PatientHistoryImmunization, newItem: PatientHistoryImmunization): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistoryImmunization, newItem: PatientHistoryImmunization): Boolean {
        return oldItem == newItem
    }
}
