package app.appointment.detail

/**
 * What the finalize check (ClinicalNoteLoadCoroutine) asks of the clinical note screen.
 */
enum class AgreementEvent {
    SHOW_LOADING,
    HIDE_LOADING,
    // A document written but not issued: the e-docs warning
    SHOW_EDOCS_WARNING,
    // Every document issued: the e-docs confirmation with its issue boxes
    SHOW_EDOCS_CONFIRMATION,
    // Nothing to issue: straight to the finalize dialog
    PROCEED
}
