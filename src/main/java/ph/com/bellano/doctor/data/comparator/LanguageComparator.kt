/*
 * Compares LanguageDialect lists for DiffUtil, pairing rows by name rather than by an id.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

import app.model.LanguageDialect

class LanguageComparator: DiffUtil.ItemCallback<LanguageDialect>() {
    /**
     * Locale.ROOT keeps the lowercasing the same whatever the device locale is, so "English" and
     * "ENGLISH" count as one row.
     */
    override fun areItemsTheSame(oldItem: LanguageDialect, newItem: LanguageDialect): Boolean {
        // Items match by name ignoring case, as specializations match by label.
        return oldItem.name.lowercase(Locale.ROOT) == newItem.name.lowercase(Locale.ROOT)
    }

    override fun areContentsTheSame(oldItem: LanguageDialect, newItem: LanguageDialect): Boolean {
        return oldItem == newItem
    }
}
