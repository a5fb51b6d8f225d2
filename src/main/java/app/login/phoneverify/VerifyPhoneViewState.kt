/*
 * These are named aliases for the VerifyPhoneEvent constants. @JvmField makes each one a static
 * field that Java reads directly, without a getter.
 */
package app.login.phoneverify

/**
 * Readable names of the five VerifyPhoneEvent constants.
 */
object VerifyPhoneViewState {
    @JvmField val REQUESTING_CODE: VerifyPhoneEvent = VerifyPhoneEvent.FIRST
    @JvmField val HIDE_LOADING: VerifyPhoneEvent = VerifyPhoneEvent.SECOND
    @JvmField val VERIFYING_CODE: VerifyPhoneEvent = VerifyPhoneEvent.THIRD
    @JvmField val REGISTRATION_REQUIRED: VerifyPhoneEvent = VerifyPhoneEvent.FOURTH
    @JvmField val LOGIN_SUCCESS: VerifyPhoneEvent = VerifyPhoneEvent.FIFTH
}
