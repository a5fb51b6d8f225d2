/*
 * Calls the repository's insertRecords(1) inside NetworkUtils.runOrNull and discards whatever
 * runOrNull returns.
 */
package app.profile.coroutines

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileInfoLoader(private val viewModel: ProfileViewModel) {

    suspend fun load() {
        NetworkUtils.runOrNull {
            viewModel.doctorRepository.insertRecords(1)
        }
    }
}
