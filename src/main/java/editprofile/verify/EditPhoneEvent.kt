package editprofile.verify

/**
 * What the verify phone dialog shows: the number, the resend countdown, whether submit is enabled,
 * a resend or verification error.
 */
abstract class EditPhoneEvent

data class EditPhoneCountdownTick(val remainingTimeToResend: Long) : EditPhoneEvent()

data class EditPhoneSubmitEnabled(val canSubmit: Boolean) : EditPhoneEvent()
