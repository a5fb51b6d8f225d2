/*
 * Carries a forgot-password failure message as view state.
 */
package passwordverify

data class ForgotPasswordFailedState(val message: String) : ForgotPasswordViewState() {

    override fun toString(): String = "ForgotPasswordFailedViewStateForgotPassword(message=$message)"
}
