package passwordverify

/**
 * Loading and success signals of the forgot-password request.
 */
sealed class ForgotPasswordStatus : ForgotPasswordViewState() {
    object ShowLoading : ForgotPasswordStatus()
    object HideLoading : ForgotPasswordStatus()
    object Success : ForgotPasswordStatus()
}
