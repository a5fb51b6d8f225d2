/*
 * Collects the view model's event flow into a UiStateCollector bound to this fragment; a shared
 * flow's collect never completes normally, so this call returns only on cancellation.
 */
package editprofile

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

suspend fun EditProfileInfoFragment.collectEditProfileEvents() {
    viewModel.apply {
        eventFlow.asSharedFlow().collect(
            UiStateCollector(
                this@collectEditProfileEvents,
                10
            )
        )
    }
}
