/*
 * Fetches the chat configuration and emits it on the view model's event flow.
 */
package finance.edit.support

import app.coroutine.NetworkUtils.runOrDefault
import app.model.ChatConfig
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel

class ChatConfigLoader(private val viewModel: EditProfileFinancialViewModel) {
    suspend fun load() {
        val flow = viewModel.eventFlow
        val config = runOrDefault<ChatConfig?>(
                { viewModel.cmsRepository.getChatConfig() }, null
        )
        // Emitted even when config is null, since null is the default handed to runOrDefault.
        flow.emit(ChatConfigViewState(config))
    }
}
