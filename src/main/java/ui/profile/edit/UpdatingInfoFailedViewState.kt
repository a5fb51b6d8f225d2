/*
 * Failure event carrying the save error message, which is empty when the exception had no message.
 */
package ui.profile.edit

data class UpdatingInfoFailedViewState(val errorMessage: String) : EditProfileUiEvent()
