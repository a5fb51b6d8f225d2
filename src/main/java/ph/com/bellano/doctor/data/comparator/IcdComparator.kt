/*
 * Compares Icd10 lists for DiffUtil: the same id is the same entry, and equal objects need no
 * redraw.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.Icd10

class IcdComparator: DiffUtil.ItemCallback<Icd10>() {
    override fun areItemsTheSame(oldItem: Icd10, newItem: Icd10): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Icd10, newItem: Icd10): Boolean {
        return oldItem == newItem
    }
}
