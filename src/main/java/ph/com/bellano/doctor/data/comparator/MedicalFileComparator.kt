/*
 * Compares MedicalFile lists for DiffUtil: the same id is the same file, and equal objects leave
 * the row untouched.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import ph.com.bellano.doctor.data.model.MedicalFile

class MedicalFileComparator: DiffUtil.ItemCallback<MedicalFile>() {
    override fun areItemsTheSame(oldItem: MedicalFile, newItem: MedicalFile): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MedicalFile, newItem: MedicalFile): Boolean {
        return oldItem == newItem
    }
}
