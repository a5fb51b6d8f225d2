/*
 * Collects the fragment's view model events, handing each to a StateCollector for this fragment;
 * the call suspends until its coroutine is cancelled.
 */
package app.onboarding.agreement

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment

suspend fun AgreementEventCollector(fragment: OnboardingAgreementFragment) {
    with(fragment.viewModel) {
        eventFlow.asSharedFlow().collect(StateCollector(fragment, 29))
    }
}
