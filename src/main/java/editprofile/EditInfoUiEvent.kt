package editprofile

/**
 * What the edit profile info step shows: the licence reading started, ended or failed, the
 * changed info and the licence read.
 */
abstract class EditInfoUiEvent

object EditInfoLicenseAnalysing : EditInfoUiEvent()

object EditInfoErrorRetry : EditInfoUiEvent()

object EditInfoLicenseFailed : EditInfoUiEvent()

data class EditInfoFlagChanged(val isValid: Boolean, val isVerified: Boolean) : EditInfoUiEvent()

data class EditInfoNoop(val isValid: Boolean, val isVerified: Boolean) : EditInfoUiEvent()

object EditInfoLoadingShown : EditInfoUiEvent()

object EditInfoRetry : EditInfoUiEvent()
