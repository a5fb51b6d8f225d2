/*
 * Asks doctorRepository to send an active status (true), then emits events on eventFlow in order:
 * ActivationRequested, then ActivationInProgress, then either AccountActivationFailedViewState
 * with the returned message, or ActivationSucceeded once auth data is refreshed.
 */
package app.reactivate

import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountViewModel

suspend fun ReactivateAccountViewModel.reactivateAccount() {
        eventFlow.emit(ActivationRequested)
        val (isSuccessful, errorMessage) = doctorRepository.sendStatus(true)

        // On failure the method returns early, so authRepository.refreshData() is never called.
        if (!isSuccessful) {
            eventFlow.emit(ActivationInProgress)
            eventFlow.emit(AccountActivationFailedViewState(errorMessage))
            return
        }

        // Refresh the authentication data before reporting success
        authRepository.refreshData()

        eventFlow.emit(ActivationInProgress)
        eventFlow.emit(ActivationSucceeded)
}
