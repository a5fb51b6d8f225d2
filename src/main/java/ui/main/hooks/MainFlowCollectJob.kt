/*
 * Hands each user value from the auth repository's flow to a StateCollector bound to the view
 * model.
 */
package ui.main.hooks

import app.ui.state.StateCollector
import ph.com.bellano.doctor.ui.main.MainViewModel

class MainFlowCollectJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.authRepository.getUserFlow().collect(StateCollector(viewModel, 29))
    }
}
