/*
 * Compares Leave lists for DiffUtil: rows match by id, and a matched row updates only when equals
 * fails.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.Leave

class LeaveComparator: DiffUtil.ItemCallback<Leave>() {
    override fun areItemsTheSame(oldItem: Leave, newItem: Leave): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Leave, newItem: Leave): Boolean {
        return oldItem == newItem
    }
}
