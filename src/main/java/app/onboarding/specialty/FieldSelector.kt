/*
 * Casts an item to one of five model types chosen by kind and returns its name, or the label of a
 * Specialization. An item of any other type makes the cast throw.
 */
package app.onboarding.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

// Maps a list item to the text shown for it.
class FieldSelector(private val kind: Int) : Function1<Any?, Any?> {

    companion object {
        val specialtyName = FieldSelector(0)
        val dialectName = FieldSelector(1)
        val affiliationName = FieldSelector(2)
        val itemLabel = FieldSelector(3)
        val codeValue = FieldSelector(4)
        val specialtyTitle = FieldSelector(5)
        val dialectTitle = FieldSelector(6)
        val affiliationTitle = FieldSelector(7)
        val itemTitle = FieldSelector(8)
        val codeTitle = FieldSelector(9)
    }

    /**
     * Kinds pair up on the same type: 0 and 5 read Hmo, 3 and 8 read MedicalAssociation, and 4 and
     * 9 fall to the else branch.
     */
    override fun invoke(item: Any?) = when (kind) {
        0, 5 -> (item as Hmo).name
        1, 6 -> (item as Hospital).name
        2, 7 -> (item as LanguageDialect).name
        3, 8 -> (item as MedicalAssociation).name
        else -> (item as Specialization).label
    }
}
