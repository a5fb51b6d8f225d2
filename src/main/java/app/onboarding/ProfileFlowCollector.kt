/*
 * Collects the fragment's view-model event flow, exposed read-only as a SharedFlow, and hands each
 * event to a UiStateCollector built from the fragment and 2.
 */
package app.onboarding

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment

class ProfileFlowCollector(
    private val fragment: OnboardingProfileInfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a SharedFlow never completes normally, so this suspends until the calling
        // coroutine is cancelled.
        fragment.viewModel.eventFlow.asSharedFlow().collect(
            UiStateCollector(fragment, 2)
        )
    }
}
