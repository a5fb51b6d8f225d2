/*
 * Tells DiffUtil how to compare Appointment lists: rows match by id, and a matched row is rebound
 * only when the old and new objects are unequal.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import ph.com.bellano.doctor.data.model.Appointment

class AppointmentComparator: DiffUtil.ItemCallback<Appointment>() {
    override fun areItemsTheSame(oldItem: Appointment, newItem: Appointment): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Appointment, newItem: Appointment): Boolean {
        return oldItem == newItem
    }
}
