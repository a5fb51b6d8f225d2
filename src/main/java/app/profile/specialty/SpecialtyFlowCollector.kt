/*
 * Forwards every event from the view model's event flow to a UiStateCollector built with kind 12.
 * Collecting a shared flow never completes normally.
 */
package app.profile.specialty

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment

internal class SpecialtyFlowCollector(
    private val fragment: EditProfileSpecialtyFragment
) {

    suspend fun invoke() {
        val uiEventFlow = fragment.viewModel.eventFlow.asSharedFlow()
        uiEventFlow.collect(UiStateCollector(fragment, 12))
    }
}
