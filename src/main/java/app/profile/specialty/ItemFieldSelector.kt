/*
 * Function object that casts its argument to a model type chosen by a fixed index and returns that
 * item's display text, or, for one index, a length check on an EditText.
 */
package app.profile.specialty

import android.widget.EditText
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

class ItemFieldSelector(private val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any = when (index) {
        // Indexes share branches in pairs, so NAME_SELECTOR and ID_SELECTOR both read an Hmo name;
        // an argument of another type throws ClassCastException.
        0, 5 -> (value as Hmo).name
        1, 6 -> (value as Hospital).name
        2, 8 -> (value as LanguageDialect).name
        3, 9 -> (value as MedicalAssociation).name
        // Returns a Boolean: 7 or 8 characters give true, 6 or 9 give false.
        7 -> {
            val length = (value as EditText).text.length
            length in 7..8
        }
        else -> (value as Specialization).label
    }

    companion object {
        val NAME_SELECTOR = ItemFieldSelector(0)
        val CODE_SELECTOR = ItemFieldSelector(1)
        val DESCRIPTION_SELECTOR = ItemFieldSelector(2)
        val CATEGORY_SELECTOR = ItemFieldSelector(3)
        val ALIAS_SELECTOR = ItemFieldSelector(4)
        val ID_SELECTOR = ItemFieldSelector(5)
        val LENGTH_CHECK_SELECTOR = ItemFieldSelector(6)
        val TEXT_SELECTOR = ItemFieldSelector(7)
        val SUBTITLE_SELECTOR = ItemFieldSelector(8)
        val LABEL_SELECTOR = ItemFieldSelector(9)
        val VALUE_SELECTOR = ItemFieldSelector(10)
    }
}
