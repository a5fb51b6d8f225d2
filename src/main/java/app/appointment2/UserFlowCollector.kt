/*
 * For each user received from a flow, publishes a UserInfoLoadedViewState event and then starts
 * AppointmentDateLoader with that user's clock-in flag in the view model scope.
 */
package app.appointment2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class UserFlowCollector(private val viewModel: AppointmentMainViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        handleUser(value)
    }

    suspend fun handleUser(user: User) {
        viewModel.events.emit(UserInfoLoadedViewState(user))

        val isDoctorClockIn = user.isDoctorClockIn
        // launch returns immediately, so emit never waits for the date load.
        viewModel.viewModelScope.launch {
            AppointmentDateLoader(isDoctorClockIn, viewModel).load()
        }
    }
}
