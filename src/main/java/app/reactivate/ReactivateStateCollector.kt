/*
 * Forwards each event from the dialog's view model to a StateCollector for that fragment,
 * suspending while it collects.
 */
package app.reactivate

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment

suspend fun collectReactivateState(fragment: ReactivateAccountDialogFragment): Any =
        fragment.viewModel.eventFlow.asSharedFlow().collect(StateCollector(fragment, 26))
