package app.onboarding2

/**
 * A step of the onboarding wizard. The host's continue button asks the shown step to go on, its
 * save-draft button to save the form as a draft, and back to go back; each step checks its own
 * fields first.
 */
interface BackNavigable {
    fun onNextClick()

    fun onPreviousClick()

    fun onBack()
}
