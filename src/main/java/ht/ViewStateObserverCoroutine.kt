package ht

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.email.EditProfileVerifyEmailDialogFragment
import app.onboarding.email.UiStateCollector

/**
 * Forwards every eventFlow event to UiStateCollector through a read-only view. Collecting a
 * SharedFlow never completes, so this suspends until cancelled.
 */
suspend fun ViewStateObserverCoroutine(fragment: EditProfileVerifyEmailDialogFragment) {
    fragment.viewModel.eventFlow.asSharedFlow().collect(UiStateCollector(fragment, 8))
}
