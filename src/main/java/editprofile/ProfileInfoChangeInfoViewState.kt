/*
 * UI event that carries the edited profile info as an EditInfoUiEvent subtype.
 */
package editprofile

data class ProfileInfoChangeInfoViewState(val profileInfo: EditProfileInfo) : EditInfoUiEvent()
