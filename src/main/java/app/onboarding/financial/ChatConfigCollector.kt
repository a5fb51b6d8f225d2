/*
 * Collects the view model's event stream into a UiStateCollector bound to the fragment.
 */
package app.onboarding.financial

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

class ChatConfigCollector(private val fragment: OnboardingFinancialFragment) {
    suspend operator fun invoke() {
        // Collecting a shared flow never completes normally, so invoke suspends until its
        // coroutine is cancelled.
        fragment.getViewModel().events.asSharedFlow().collect(
            UiStateCollector(
                fragment,
                1
            )
        )
    }
}
