/*
 * Emits the chat bridge event and then the agreement state event, in that order, into the settings
 * view model's event flow.
 */
package os

import ph.com.bellano.doctor.ui.main.settings.SettingsViewModel

class SettingsEmitLambda(private val viewModel: SettingsViewModel) {

    suspend fun emitStates() {
        viewModel.events.emit(SettingsEvent.ChatBridge)
        viewModel.events.emit(SettingsEvent.AgreementStateEvent)
    }
}
