/*
 * Fetches the attendance between two dates from the backend, writes every entry into the Room
 * attendance table in one write transaction, and returns the fetched list unchanged.
 */
package app.data.sync

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.AttendanceDaoImpl
import app.model.Attendance
import app.mapping.toEntity
import java.util.concurrent.Callable
import java.time.LocalDate

class SaveLeaveDaysLambda (
    private val repository: DataRepository,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {
    /**
     * The list is stored before it is returned, so an exception from the insert ends the call
     * without a result; an empty list still runs an empty transaction.
     */
    suspend operator fun invoke(): List<Attendance> =
        repository.remoteDataSource.getAttendanceList(
            startDate,
            endDate
        )
            .also {  list: List<Attendance> ->
            val dao = repository.localDataSource.database.attendanceDao() as AttendanceDaoImpl
            // Inserts the mapped attendance entities in one transaction.
            CoroutinesRoom.execute(
                dao.`__db`,
                true,
                Callable { dao.`__db`.runInTransaction(Runnable { dao.`__insertAdapterOfAttendanceEntity`.insert(list.map { it.toEntity() }) }) }
            )
        }
}
