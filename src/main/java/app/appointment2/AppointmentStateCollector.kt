/*
 * Turns values from a collected flow into view events, choosing the event by the collectorType
 * fixed at construction. Type 3 expects nullable User values and pairs each user with a fetched
 * token. Every other type expects a Number and maps it to a count or list event.
 */
package app.appointment2

import app.coroutine.NetworkUtils
import account.FetchTokenLambda
import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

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
                // Every type except 3 casts to Number, so a non-number value throws
                // ClassCastException.
                emitValue((value as Number).toInt())
            }
        }
    }

    private suspend fun emitValue(value: Int) {
        when (collectorType) {
            5 -> {
                viewModel.events.emit(AppointmentListState(value))
            }

            2 -> {
                viewModel.events.emit(CancelledCountState(value))
            }

            4 -> {
                viewModel.events.emit(AppointmentDateState(value))
            }

            1 -> {
                viewModel.events.emit(AppointmentCountState(value))
            }

            0 -> {
                // Type 0 also records whether the count is above zero: 0 gives false, 3 gives
                // true.
                viewModel.isInitialized = value > 0
                viewModel.events.emit(VisibilityState(value))
            }

            else -> {
                viewModel.events.emit(DefaultCountState(value))
            }
        }
    }

    private suspend fun emitUser(user: User) {
        // The token defaults to an empty string, and a null token is sent as an empty string as
        // well.
        val token = NetworkUtils.runOrDefault(FetchTokenLambda(viewModel.authRepository), "")
        viewModel.events.emit(GetStreamTokenLoadedViewState(token ?: "", user))
    }
}
