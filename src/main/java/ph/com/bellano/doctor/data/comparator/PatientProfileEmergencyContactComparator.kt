/*
 * Compares PatientProfileEmergencyContact lists for DiffUtil: a contact keeps its row while its id
 * stays the same, and is rebound only when the old and new objects are unequal.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientProfileEmergencyContact

class PatientProfileEmergencyContactComparator: DiffUtil.ItemCallback<PatientProfileEmergencyContact>() {
    override fun areItemsTheSame(oldItem: PatientProfileEmergencyContact, newItem: PatientProfileEmergencyContact): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientProfileEmergencyContact, newItem: PatientProfileEmergencyContact): Boolean {
        return oldItem == newItem
    }
}
