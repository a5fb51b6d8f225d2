/*
 * Runs one registration or draft save: it announces the attempt, fills and uploads the current
 * user, then announces loading and exactly one outcome event.
 */
package app.onboarding2

import app.network.auth.UserPreferences
import kotlin.coroutines.cancellation.CancellationException
import ph.com.bellano.doctor.ui.onboarding.OnboardingViewModel

class RegisterUserCoroutine(
    private val viewModel: OnboardingViewModel,
    private val registration: OnboardingRegistration,
    private val isDraft: Boolean
) {

    suspend fun execute() {
        viewModel.events.emit(RegisterAttemptEvent)
        val initialUser = viewModel.authRepository.currentUser

        var errorMessage = ""
        // Any failure other than cancellation while filling or saving yields null, keeping its message, or an empty one
        // when the throwable has none.
        val savedUser = try {
            registration.fillUser(initialUser)
            viewModel.doctorRepository.remoteDataSource.doRegisterInfo(initialUser, isDraft)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorMessage = e.message ?: ""
            null
        }
        // The loading event is sent after the save finishes, whether it worked or not.
        viewModel.events.emit(RegisterLoadingEvent)
        if (savedUser != null) {
            (viewModel.authRepository.userEncryptedData as UserPreferences).saveUser(savedUser)
            if (isDraft) {
                viewModel.events.emit(DraftSavedEvent)
            } else {
                viewModel.events.emit(RegisterSuccessEvent)
            }
        } else if (isDraft) {
            viewModel.events.emit(RegisterDraftFailedViewState(errorMessage))
        } else {
            viewModel.events.emit(RegistrationFailedViewState(errorMessage))
        }
    }
}
