/*
 * Feeds the view model's event flow, viewed read-only, into a UiStateCollector for the fragment;
 * collecting a shared flow suspends until cancelled.
 */
package finance.edit.support

import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment
import app.onboarding.email.UiStateCollector

class FragmentEventObserver(private val fragment: EditProfileFinancialFragment) {
    suspend fun observe() {
        fragment.viewModel.eventFlow.asSharedFlow().collect(UiStateCollector(fragment, 9))
    }
}
