/*
 * Emits FetchDoctorStatus and then GoogleEmailChanged on the view model's event flow, one after
 * the other in the same coroutine, so collectors receive them in that order.
 */
package app.onboarding

import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class EmitStartupEvents(
    private val model: OnboardingProfileInfoViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.eventFlow.emit(
            FetchDoctorStatus
        )
        model.eventFlow.emit(
            GoogleEmailChanged
        )
    }
}
