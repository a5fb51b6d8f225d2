package app.consultation.presentation

import android.view.View
import app.model.Icd10

class IcdTagMappers {
    companion object {
        /**
         * The safe cast yields null when the tag is unset or is not an Icd10; it never throws.
         */
        val fromTag: (View) -> Icd10? = { view ->
            // Retrieve the Icd10 object stored as the view's tag, if any
            view.tag as? Icd10
        }

        val code: (Icd10) -> String = { icd10 ->
            // Return only the code part
            icd10.code
        }

        /**
         * A code "A00" with description "X" becomes "A00 - X".
         */
        val displayText: (Icd10) -> String = { icd10 ->
            // Return code and description
            icd10.code + " - " + icd10.description
        }
    }
}
