/*
 * Compares PatientHistoryMedication lists for DiffUtil: entries with the same id are one item,
 * redrawn only when old and new differ by equals.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryMedication

class PatientHistoryMedicationComparator: DiffUtil.ItemCallback<PatientHistoryMedication>() {
    override fun areItemsTheSame(oldItem: PatientHistoryMedication, newItem: PatientHistoryMedication): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistoryMedication, newItem: PatientHistoryMedication): Boolean {
        return oldItem == newItem
    }
}
