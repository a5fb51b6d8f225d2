/*
 * Deletes the current account through the auth repository, then emits one of three outcomes:
 * deleted, blocked by the returned appointments, or failed with the returned message. The loading
 * state is hidden before the outcome is emitted.
 */
package deleteaccount

import app.network.auth.UserPreferences
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountViewModel

class DeleteAccountSessionCleaner(private val vm: DeleteAccountViewModel) {
    suspend fun clean() {
        vm.events.emit(ShowLoadingViewState.instance)
        val triple = NetworkUtils.runOrDefault(
            { vm.authRepository.deleteAccount() },
            Triple(false, "", emptyList<Any>())
        )
        val success = triple.component1()
        val message = triple.component2()
        val appointments = triple.component3()
        vm.events.emit(HideLoadingViewState.instance)
        if (success) {
            val editor = (vm.authRepository.userEncryptedData as UserPreferences).prefs.edit()
            editor.remove("PROFESSION_TYPE")
            // clear() removes every key, so the stored user preferences are empty after commit,
            // which writes synchronously before AccountDeletedViewState is emitted.
            editor.clear()
            editor.commit()
            vm.events.emit(AccountDeletedViewState.instance)
        } else if (appointments.isNotEmpty()) {
            vm.events.emit(AccountHasAppointmentViewState(appointments))
        } else {
            vm.events.emit(AccountDeletedFailedViewState(message))
        }
    }
}
