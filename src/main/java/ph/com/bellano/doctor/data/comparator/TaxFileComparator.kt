/*
 * Lets a list diff pair TaxFile items by id and treat any other field change as a content update.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import ph.com.bellano.doctor.data.model.TaxFile

class TaxFileComparator: DiffUtil.ItemCallback<TaxFile>() {
    override fun areItemsTheSame(oldItem: TaxFile, newItem: TaxFile): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TaxFile, newItem: TaxFile): Boolean {
        return oldItem == newItem
    }
}
