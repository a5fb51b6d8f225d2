/*
 * Collects the view model's address edit events through a StateCollector. The call never returns
 * normally, because a shared flow does not complete.
 */
package app.onboarding3

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressFragment

internal class AddressFlowCollector(private val fragment: OnboardingAddressFragment) {

    suspend fun collect(): Nothing = fragment.viewModel.editAddressEvents.asSharedFlow().collect(StateCollector(fragment, 28))
}
