/*
 * Publishes the view model's current onboarding profile info on its event flow, wrapped in a
 * ProfileInfoChangeViewState.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class EmitProfileInfoUpdate(
    private val model: OnboardingProfileInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The info is read from getOnboardingProfileInfo at the moment this runs, so the event
        // carries whatever state exists then.
        model.eventFlow.emit(
            ProfileInfoChangeViewState(
                model.getOnboardingProfileInfo()
            )
        )
    }
}
