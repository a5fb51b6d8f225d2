/*
 * Formats an Icd10 entry as its code and description joined by one space.
 */
package recorddetails

import app.model.Icd10

class PairLabelFormatter : (Icd10) -> String {
    override fun invoke(icd: Icd10)= icd.code + " "+ icd.description

    companion object {
        @JvmField
        val INSTANCE = PairLabelFormatter()
    }
}
