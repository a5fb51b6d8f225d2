/*
 * Compares PatientHistoryMedical lists for DiffUtil, pairing entries by id and checking paired
 * entries with the model's equals.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryMedical

class PatientHistoryMedicalComparator: DiffUtil.ItemCallback<PatientHistoryMedical>() {
    override fun areItemsTheSame(oldItem: PatientHistoryMedical, newItem: PatientHistoryMedical): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * DiffUtil reaches this only for pairs that share an id.
     */
    override fun areContentsTheSame(oldItem: PatientHistoryMedical, newItem: PatientHistoryMedical): Boolean {
        return oldItem == newItem
    }
}
