package ph.com.bellano.doctor.ui.profile.edit.phone

/**
 * What the verify phone dialog shows: code sent or not, verified or wrong, seconds left.
 */
sealed class VerifyEvent {
    object CodeSent : VerifyEvent()
    object CodeVerified : VerifyEvent()
    data class CodeNotSent(val error: String) : VerifyEvent()
    data class CodeWrong(val error: String) : VerifyEvent()
    data class Count(val timeLeft: Int) : VerifyEvent()
}
