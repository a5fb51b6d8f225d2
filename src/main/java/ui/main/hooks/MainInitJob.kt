/*
 * Clears stored auth data and only then refreshes it, each call suspending in turn.
 */
package ui.main.hooks

import ph.com.bellano.doctor.ui.main.MainViewModel

class MainInitJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.authRepository.clearStoredData()
        viewModel.authRepository.refreshData()
    }
}
