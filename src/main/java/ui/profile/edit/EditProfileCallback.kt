package ui.profile.edit

/**
 * An edit profile step, driven by EditProfileActivity's continue button and back press.
 */
interface EditProfileCallback {
    fun onContinue()
    fun handleBack()
}
