/*
 * Sends the view model's current onboarding address into editAddressEvents, wrapped in an
 * AddressChangeViewState.
 */
package app.onboarding3

import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressViewModel

internal class AddressStateEmitter(private val viewModel: OnboardingAddressViewModel) {

    suspend fun emit() {
        viewModel.editAddressEvents.emit(AddressChangeViewState(viewModel.requireOnboardingAddress()))
    }
}
