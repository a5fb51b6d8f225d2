package editprofile

/**
 * What the edit profile info step shows: the licence reading started, ended or failed, the
 * changed info and the licence read.
 */
abstract class EditInfoUiEvent

object EditInfoLicenseAnalysing : EditInfoUiEvent()

object EditInfoErrorRetry : EditInfoUiEvent()

object EditInfoLicenseFailed : EditInfoUiEvent()
