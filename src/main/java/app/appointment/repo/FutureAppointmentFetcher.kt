/*
 * Asks the remote source for a key's appointments and passes a yyyy-MM-dd date two months ahead.
 */
package app.appointment.repo

import ph.com.bellano.doctor.data.model.Appointment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class FutureAppointmentFetcher(
    private val repository: ClinicRepository,
    private val key: String
) {
    suspend fun fetch(): List<Appointment> {
        // plusMonths clamps the day, so a 31st may become a 30th.
        val dateString = LocalDate.now().plusMonths(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return repository.remoteDataSource.getAppointments(key, dateString)
    }
}
