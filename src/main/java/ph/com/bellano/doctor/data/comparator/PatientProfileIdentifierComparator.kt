/*
 * Compares PatientProfileIdentifier lists for DiffUtil, pairing entries by id; paired entries that
 * compare equal are not rebound.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientProfileIdentifier

class PatientProfileIdentifierComparator: DiffUtil.ItemCallback<PatientProfileIdentifier>() {
    override fun areItemsTheSame(oldItem: PatientProfileIdentifier, newItem: PatientProfileIdentifier): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientProfileIdentifier, newItem: PatientProfileIdentifier): Boolean {
        return oldItem == newItem
    }
}
