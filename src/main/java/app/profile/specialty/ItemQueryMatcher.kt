/*
 * Case-insensitive substring filter that reads the name or label of one model type, chosen by
 * index, and reports whether it contains the query.
 */
package app.profile.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

class ItemQueryMatcher(private val index: Int) : (String, Any) -> Boolean {
    override fun invoke(query: String, item: Any): Boolean {
        // Any index other than 0 to 3, such as DESCRIPTION_MATCHER's 4, reads a Specialization
        // label.
        val field: String = when (index) {
            0 -> (item as Hmo).name
            1 -> (item as Hospital).name
            2 -> (item as LanguageDialect).name
            3 -> (item as MedicalAssociation).name
            else -> (item as Specialization).label
        }
        // Both sides are lowercased, so "card" matches "Cardiology"; an empty query matches every
        // item.
        return field.lowercase().contains(query.lowercase())
    }

    companion object {
        val NAME_MATCHER = ItemQueryMatcher(0)
        val CODE_MATCHER = ItemQueryMatcher(1)
        val ALIAS_MATCHER = ItemQueryMatcher(2)
        val CATEGORY_MATCHER = ItemQueryMatcher(3)
        val DESCRIPTION_MATCHER = ItemQueryMatcher(4)
    }
}
