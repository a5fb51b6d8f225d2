package app.onboarding.specialty

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment

/**
 * Feeds each specialty event from the view model to a UiStateCollector bound to this fragment,
 * suspending until collection is cancelled.
 */
suspend fun OnboardingSpecialtyFragment.collectSpecialtyFlow() {
    viewModel.specialtyEvents.asSharedFlow().collect(UiStateCollector(this, 4))
}
