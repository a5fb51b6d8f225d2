/*
 * Compares PatientHistoryAllergy lists for DiffUtil: entries match by id, so a changed id reads as
 * one removal plus one insertion.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryAllergy

class PatientHistoryAllergyComparator: DiffUtil.ItemCallback<PatientHistoryAllergy>() {
    override fun areItemsTheSame(oldItem: PatientHistoryAllergy, newItem: PatientHistoryAllergy): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistoryAllergy, newItem: PatientHistoryAllergy): Boolean {
        return oldItem == newItem
    }
}
