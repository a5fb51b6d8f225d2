/*
 * Compares PatientProfileOccupation lists for DiffUtil: the id gives identity across list updates,
 * and equals decides whether a kept row is redrawn.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientProfileOccupation

class PatientProfileOccupationComparator: DiffUtil.ItemCallback<PatientProfileOccupation>() {
    override fun areItemsTheSame(oldItem: PatientProfileOccupation, newItem: PatientProfileOccupation): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientProfileOccupation, newItem: PatientProfileOccupation): Boolean {
        return oldItem == newItem
    }
}
