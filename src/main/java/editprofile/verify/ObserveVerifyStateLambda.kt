/*
 * Suspends while collecting the fragment view model's events as a read-only shared flow, passing
 * every emission to a UiStateCollector bound to the fragment.
 */
package editprofile.verify

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.phone.EditProfileVerifyPhoneDialogFragment
import app.onboarding.email.UiStateCollector

class ObserveVerifyStateLambda(
    private val fragment: EditProfileVerifyPhoneDialogFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.events.asSharedFlow().collect(UiStateCollector(fragment, 11))
    }
}
