/*
 * Collects the view model's event flow and hands each event to a UiStateCollector of kind 6 bound
 * to the activity. Because a SharedFlow never completes, collect stays suspended until the caller
 * is cancelled.
 */
package ui.profile.edit

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

internal class EditProfileFlowCollector(
    private val activity: EditProfileActivity
) {
    suspend fun collect() {
        activity.viewModel.eventFlow.asSharedFlow().collect(UiStateCollector(activity, 6))
    }
}
