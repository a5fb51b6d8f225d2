package app.appointment2

import app.coroutine.NetworkUtils
import account.FetchTokenLambda
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

/**
 * collectorType picks the emitted state: 3 expects a User, every other type a Number. A mismatched
 * value throws ClassCastException.
 */
class AppointmentStateCollector(
    private val viewModel: AppointmentMainViewModel,
    private val collectorType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectorType) {
            3 -> {
                // The user flow gives null until a user is stored; there is no user to show yet.
                (value as User?)?.let { emitUser(it) }
            }

            else -> {
                emitValue((value as Number).toInt())
            }
        }
    }

    private suspend fun emitValue(value: Int) {
        when (collectorType) {
            5 -> {
                val tmp = AppointmentListState(value)
                viewModel.events.emit(tmp)
            }

            2 -> {
                val tmp = CancelledCountState(value)
                viewModel.events.emit(tmp)
            }

            4 -> {
                val tmp = AppointmentDateState(value)
                viewModel.events.emit(tmp)
            }

            1 -> {
                val tmp = AppointmentCountState(value)
                viewModel.events.emit(tmp)
            }

            0 -> {
                // Only a positive count marks the view model initialized. Zero leaves it false.
                viewModel.isInitialized = value > 0
                val tmp = VisibilityState(value)
                viewModel.events.emit(tmp)
            }

            else -> {
                val tmp = DefaultCountState(value)
                viewModel.events.emit(tmp)
            }
        }
    }

    private suspend fun emitUser(user: User) {
        // An empty string is the default given to runOrDefault when no token is returned.
        val token = NetworkUtils.runOrDefault(FetchTokenLambda(viewModel.authRepository), "")
        val tmp = GetStreamTokenLoadedViewState(token ?: "", user)
        viewModel.events.emit(tmp)
    }
}
