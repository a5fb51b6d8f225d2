/*
 * Collects the repository's user flow, skipping nulls, and passes each user to a UserFlowCollector
 * for the view model.
 */
package app.appointment2

import kotlinx.coroutines.flow.filterNotNull
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentMainCollector(private val model: AppointmentMainViewModel) {

    suspend fun collectState() {
        model.authRepository.userFlow.filterNotNull().collect(
            UserFlowCollector(model)
        )
    }
}
