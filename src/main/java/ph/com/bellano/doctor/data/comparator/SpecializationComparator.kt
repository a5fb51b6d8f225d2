/*
 * Lets a list diff match Specialization items by label and detect content changes through full
 * equality.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

import app.model.Specialization

class SpecializationComparator: DiffUtil.ItemCallback<Specialization>() {
    override fun areItemsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
        // Locale.ROOT makes the case folding ignore device language, so "Cardiology" and
        // "cardiology" count as one item.
        return oldItem.label.lowercase(Locale.ROOT) == newItem.label.lowercase(Locale.ROOT)
    }

    override fun areContentsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
        return oldItem == newItem
    }
}
