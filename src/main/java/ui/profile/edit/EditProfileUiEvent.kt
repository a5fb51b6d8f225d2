package ui.profile.edit

/**
 * What the edit profile activity shows while the profile is saved: loading, its end, the save done
 * or failed.
 */
abstract class EditProfileUiEvent

object EditProfileLoadingShown : EditProfileUiEvent()

object EditProfileRetry : EditProfileUiEvent()

object EditProfileSaved : EditProfileUiEvent()
