package ct

/**
 * The states OnboardingVerifyPhoneViewModel emits to the phone verification dialog.
 */
abstract class PhoneVerifyEvent

/**
 * Progress of a code request or verification.
 */
enum class PhoneVerifyState {
    RESENDING,
    VERIFYING,
    VERIFIED,
    IDLE,
}

/**
 * Seconds left before a new code can be requested.
 */
data class PhoneCountdownTick(val time: Long) : PhoneVerifyEvent()

/**
 * Whether a new code can be requested.
 */
data class PhoneSubmitEnabled(val isEnabled: Boolean) : PhoneVerifyEvent()
