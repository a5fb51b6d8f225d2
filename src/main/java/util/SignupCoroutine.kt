/*
 * Sends one sign-up through authRepository, emitting Sentinel.SECOND before and Sentinel.FIRST
 * after the call, then a success or failure state built from the result.
 */
package util

import account.ChangePasswordLambda
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailViewModel

val SignupCoroutine: suspend SignupEmailViewModel.(String, String, String) -> Unit = coroutine@{ firstInput, secondInput, thirdInput ->
  eventFlow.emit(Sentinel.SECOND)
  val result = authRepository.signIn(ChangePasswordLambda(authRepository, firstInput, secondInput, thirdInput))
  eventFlow.emit(Sentinel.FIRST)
  if (result.status) {
    eventFlow.emit(SignupSuccessViewState(result.userId, result.remainingTimeToResend))
    // Returning here means a success never also emits a failure.
    return@coroutine
  }
  eventFlow.emit(SignupFailedViewState(result.message))
}
