/*
 * Picks an item's text by kind, using the same type mapping as FieldSelector's kinds 0 to 4, and
 * reports whether that text contains the query.
 */
package app.onboarding.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

// Case-insensitive match of a search query against an item's text.
class QueryFilter(private val kind: Int) : Function2<Any?, Any?, Any?> {

    companion object {
        val specialtyQueryFilter = QueryFilter(0)
        val dialectQueryFilter = QueryFilter(1)
        val affiliationQueryFilter = QueryFilter(2)
        val languageQueryFilter = QueryFilter(3)
        val codeQueryFilter = QueryFilter(4)
    }

    override fun invoke(query: Any?, item: Any?): Boolean {
        val text = when (kind) {
            0 -> (item as Hmo).name
            1 -> (item as Hospital).name
            2 -> (item as LanguageDialect).name
            3 -> (item as MedicalAssociation).name
            else -> (item as Specialization).label
        }
        // Both sides are lowercased, so "card" matches "Cardiology". An empty query matches every
        // item, and a query that isn't a String throws.
        return text.lowercase().contains((query as String).lowercase())
    }
}
