/*
 * Compares MedicalAssociation lists for DiffUtil, keyed on the name rather than an id.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

import app.model.MedicalAssociation

class MedicalAssociationComparator: DiffUtil.ItemCallback<MedicalAssociation>() {
    /**
     * Names that differ only in letter case count as one item, so a case-only rename rebinds the
     * row rather than removing it.
     */
    override fun areItemsTheSame(oldItem: MedicalAssociation, newItem: MedicalAssociation): Boolean {
        // Items match by name ignoring case, as specializations match by label.
        return oldItem.name.lowercase(Locale.ROOT) == newItem.name.lowercase(Locale.ROOT)
    }

    override fun areContentsTheSame(oldItem: MedicalAssociation, newItem: MedicalAssociation): Boolean {
        return oldItem == newItem
    }
}
