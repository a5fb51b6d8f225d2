/*
 * Cancels the current user's appointments listed in retrievedInfoList and reports the outcome as
 * view states on the view model's event stream, with a loading state shown before the network call
 * and hidden after it.
 */
package deleteaccount

import app.coroutine.NetworkUtils
import app.appointment.repo.CancelAppointmentsLambda
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountViewModel

class DeleteAccountRunner(private val vm: DeleteAccountViewModel, private val retrievedInfoList: List<Any>) {
    suspend fun execute() {
        vm.events.emit(ShowLoadingViewState.instance)
        val repository = vm.appointmentRepository
        val user = vm.authRepository.currentUser
        // With the Pair(false, "") default, any fallback is reported below as a failure carrying
        // an empty id.
        val (authorize, cancelApptId) = NetworkUtils.runOrDefault(
            CancelAppointmentsLambda(repository, user.id, retrievedInfoList),
            Pair(false, "")
        )
        vm.events.emit(HideLoadingViewState.instance)
        if (authorize) {
            vm.events.emit(AppointmentsCancelledViewState.instance)
        } else {
            vm.events.emit(CancelAppointmentFailedViewState(cancelApptId.orEmpty()))
        }
    }
}
