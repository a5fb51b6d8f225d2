/*
 * Runs one change-password request and reports its progress as view states on the view model's
 * events flow. LOADING comes first and LOADED once the auth lambda returns. Then comes SUCCESS
 * when the response status is true, or a failed state carrying the response message when it is
 * false.
 */
package password

import account.AuthFlowResponse
import account.AuthSubmitLambda
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenViewModel

class ChangePasswordSubmitter(
    val viewModel: ChangePasswordForgottenViewModel,
    val userId: String,
    val newPassword: String,
    val confirmPassword: String
) {
    suspend fun submit() {
        viewModel.events.emit(ChangePasswordStatusViewState.LOADING)
        val repository = viewModel.authRepository
        val response: AuthFlowResponse =
            AuthSubmitLambda(repository, userId, newPassword, confirmPassword)()
        val success = response.status
        val message = response.message
        viewModel.events.emit(ChangePasswordStatusViewState.LOADED)
        if (success) {
            viewModel.events.emit(ChangePasswordStatusViewState.SUCCESS)
        } else {
            viewModel.events.emit(ChangePasswordFailedViewState(message))
        }
    }
}
