/*
 * Passes the view model's events to a UiStateCollector bound to this fragment.
 */
package ct

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.phone.OnboardingVerifyPhoneDialogFragment

internal suspend fun OnboardingVerifyPhoneDialogFragment.observeViewState() {
        // Collecting a shared flow never ends normally, so this suspends until the calling
        // coroutine is cancelled.
        viewModel.events.asSharedFlow().collect(
            UiStateCollector(
                    this,
                    3
                )
        )
    }
