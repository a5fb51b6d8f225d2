package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import ph.com.bellano.doctor.data.model.MedicalFile

class MedicalFileComparator: DiffUtil.ItemCallback<MedicalFile>() {
    override fun areItemsTheSame(oldItem: MedicalFile, newItem: MedicalFile): Boolean {
        // Row identity is id; a download's progress on the same file is redrawn in place.
        return oldItem.id == newItem.id
    }

    /**
     * Contents compare by data-class equality.
     */
    override fun areContentsTheSame(oldItem: MedicalFile, newItem: MedicalFile): Boolean {
        return oldItem == newItem
    }
}
