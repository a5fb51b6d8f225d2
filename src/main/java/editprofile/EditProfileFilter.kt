/*
 * Maps a view or value by filter type: type 0 reports whether either gender radio button is
 * checked, and any other type passes a String through unchanged.
 */
package editprofile

import android.widget.RadioGroup
import ph.com.bellano.doctor.R

class EditProfileFilter(
    private val filterType: Int
) : (Any?) -> Any? {
    companion object {
        val identityMapper = EditProfileFilter(1)
        val genderFilter = EditProfileFilter(0)
    }

    override fun invoke(view: Any?): Any? {
        when (filterType) {
            0 -> {
                // Throws ClassCastException if the argument is not a RadioGroup.
                val editTexts = view as RadioGroup
                return editTexts.checkedRadioButtonId == R.id.genderFemaleRadioButton
                        ||
                        editTexts.checkedRadioButtonId == R.id.genderMaleRadioButton

            }
            else -> return (view as String)
        }
    }
}
