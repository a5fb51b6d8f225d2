package passwordverify

/**
 * The states ForgotPasswordVerifyEmailViewModel emits to ForgotPasswordVerifyEmailFragment:
 * [ForgotPasswordStatus] signals and [ForgotPasswordFailedState].
 */
abstract class ForgotPasswordViewState
