package app.appointment.detail

/**
 * A clinical note step, driven by the bottom buttons of ClinicalNoteActivity.
 */
interface CertificateActionListener {
    fun onBackClicked()
    fun onNextClicked()
    fun onFinalizeClicked()
    fun onManualSaveClicked()
    fun onExitClicked()
}
