/*
 * Emits the agreement event first, then passes the account helper the scope and a callback that
 * emits the chat bridge and agreement state events.
 */
package os

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.main.settings.SettingsViewModel

class SettingsLaunchLambda(private val viewModel: SettingsViewModel) {

    suspend fun launch(scope: CoroutineScope) {
        viewModel.events.emit(SettingsEvent.AgreementEvent)
        viewModel.accountHelper.execute(scope, SettingsEmitLambda(viewModel)::emitStates)
    }
}
