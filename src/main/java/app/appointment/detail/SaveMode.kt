package app.appointment.detail

/**
 * What a clinical note step does after saving. The first five are the host's buttons; the rest are
 * the outcomes and modes the save pieces emit.
 */
enum class SaveMode {
    BACK,
    NEXT,
    FINALIZE,
    EXIT,
    MANUAL_SAVE,
    INITIAL_LOAD,
    SAVE_SUCCEEDED,
    SAVE_FAILED,
    IDLING,
    ACTIONABLE_SAVE,
    NON_ACTIONABLE_SAVE,
    SEND_NOTE,
    NONE
}
