/*
 * Forwards every onboarding view model event to a StateCollector built with this activity and 27;
 * because the flow is shared, the call suspends until the caller's coroutine is cancelled.
 */
package app.onboarding2

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import ph.com.bellano.doctor.ui.onboarding.OnboardingViewModel

class OnboardingFlowCollector(
    private val activity: OnboardingActivity,
) {

    suspend fun collectState() {
        activity.viewModel
            .events.asSharedFlow().collect(StateCollector(activity, 27))
    }
}
