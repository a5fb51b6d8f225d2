package app.onboarding.email

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.email.OnboardingVerifyEmailDialogFragment

/** Collects verify-email events and applies them to the screen. */
suspend fun collectVerifyEmailEvents(
    fragment: OnboardingVerifyEmailDialogFragment,
) {
    // Collecting a shared flow never completes; only cancelling the calling coroutine ends it.
    fragment.viewModel.events.asSharedFlow().collect { state -> fragment.uiState(state) }
}
