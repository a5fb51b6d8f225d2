/*
 * Suspends without end, collecting the deactivate view model's event flow as a read-only shared
 * flow and handing each event to a StateCollector bound to the fragment with index 23.
 */
package app.deactivate

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountViewModel

@Suppress("UNCHECKED_CAST")
suspend fun DeactivateStateCollector(fragment: DeactivateAccountFragment): Nothing =
    with(fragment.viewModelLazy.value as DeactivateAccountViewModel) {
        eventFlow.asSharedFlow()
    }.collect(StateCollector(fragment, 23))
