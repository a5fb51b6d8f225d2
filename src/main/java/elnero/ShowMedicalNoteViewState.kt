/*
 * View state carrying a loaded MedicalNote. Its equality, hash and text form depend only on that
 * note, as a data class's would.
 */
package elnero

import app.model.MedicalNote

class ShowMedicalNoteViewState(
    val medicalNote: MedicalNote
) : EdocsViewState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMedicalNoteViewState) return false

        if (medicalNote != other.medicalNote) return false

        return true
    }

    override fun hashCode(): Int {
        return medicalNote.hashCode()
    }
    override fun toString(): String {
        return "ShowMedicalNoteViewState(" + "medicalNote=$medicalNote" + ")"
    }
}
