/*
 * Compares PatientHistoryPersonalSocial lists for DiffUtil; the id pairs entries across updates,
 * and equals decides whether a paired entry needs rebinding.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.PatientHistoryPersonalSocial

class PatientHistoryPersonalSocialComparator: DiffUtil.ItemCallback<PatientHistoryPersonalSocial>() {
    override fun areItemsTheSame(oldItem: PatientHistoryPersonalSocial, newItem: PatientHistoryPersonalSocial): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PatientHistoryPersonalSocial, newItem: PatientHistoryPersonalSocial): Boolean {
        return oldItem == newItem
    }
}
