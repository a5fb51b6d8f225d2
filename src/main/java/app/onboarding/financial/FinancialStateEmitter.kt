/*
 * Re-emits the view model's current onboarding financial info as a FinancialChangeViewState,
 * without uploading or changing anything.
 */
package app.onboarding.financial

import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel

class FinancialStateEmitter(private val viewModel: OnboardingFinancialViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            events.emit(FinancialChangeViewState(getOnboardingFinancialInfo()))
        }
    }
}
