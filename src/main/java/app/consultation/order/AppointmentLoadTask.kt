/*
 * Reloads one appointment for the order screen: it shows loading, calls setActive with the id and
 * false, hides loading, then shows the details.
 */
package app.consultation.order

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.history.consultation.order.OrderViewModel

class AppointmentLoadTask(
    private val viewModel: OrderViewModel,
    private val appointmentId: String
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        with (viewModel.events) {
            emit(LoadingViewState)
            val appointment
                = viewModel.appointmentRepository.setActive(appointmentId, false)
            emit(HideLoadingViewState)
            // A null result emits nothing more, so loading is hidden and no detail appears.
            appointment?.let { emit(ShowAppointmentDetailViewState(it)) }
        }
    }
}
