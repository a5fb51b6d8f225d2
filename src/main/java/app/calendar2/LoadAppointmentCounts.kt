/*
 * Counts the current user's locally stored appointments per day across a date range, stores the
 * pairs on the view model, then emits them as a shared event.
 */
package app.calendar2

import app.util.requireNonNullMessage
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.main.calendar.CalendarAppointmentViewModel

internal class LoadAppointmentCounts(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val viewModel: CalendarAppointmentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.requireNonNullMessage(
            "getAppointmentsOfDateRange start ${startDate.dayOfMonth} end ${endDate.dayOfMonth}",
        )
        val startDateTime = startDate.atStartOfDay()
        val endDateTime = endDate.atTime(23, 59, 59)
        val doctor = viewModel.authRepository.currentUser
        val appointments = viewModel.appointmentRepository.localDataSource
            .getAppointmentsInRange(doctor.otherUserId, startDateTime, endDateTime)
        // Keys are the start dates, so days without appointments get no pair. Example: two
        // appointments on one day and one on the next give counts 2 and 1.
        val grouping = appointments.groupBy { it.getScheduleStartAt().toLocalDate() }
        viewModel.appointments = grouping.map {
            it.key to it.value.size
        }.toList()
        // Runs after the assignment, so collectors that read appointments see the new counts.
        viewModel.sharedEvents.emit(
            AppointmentCountByDateViewState(
                appointmentsCount = viewModel.appointments,
            ),
        )
    }

}
