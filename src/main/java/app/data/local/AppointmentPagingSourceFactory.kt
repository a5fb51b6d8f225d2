/*
 * Builds a paging source over the local appointment tables and picks the query by an integer kind:
 * 0 pages medical files, 1 pages all of a doctor's appointments, 2 to 5 page one status each, and
 * any other value pages upcoming bookings. Each branch acquires a Room query with one placeholder
 * per bound value, binds the id (and, for upcoming, a cutoff time), and hands the query and a list
 * of table names to a matching paging source class. Every call to invoke builds a new query and a
 * new source, so the object can be given to a Pager as its source factory.
 */
package app.data.local

import androidx.room.RoomSQLiteQuery

import java.time.LocalDateTime
import java.time.ZoneId

import app.appointment.prefetch.AppointmentRelations

import ph.com.bellano.doctor.data.repository.common.local.dao.AppointmentFilesPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.GetAllAppointmentPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.GetCancelledAppointmentPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.CompletedAppointmentPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.MissedAppointmentPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PendingResultAppointmentPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.AppointmentUpcomingPagingSource

/**
 * kind is never checked against a range, so any value other than 0 to 5, negatives included, falls
 * through to the upcoming branch.
 */
internal class AppointmentPagingSourceFactory(
    private val repository: AppointmentLocalDataSource,
    private val doctorId: String,
    private val kind: Int,
) : () -> androidx.paging.PagingSource<Int, *> {
    override fun invoke(): androidx.paging.PagingSource<Int, *> {
        when (kind) {
            0 -> {
                // For this kind the id is an appointment id.
                val dao = repository.database.appointmentDao() as AppointmentRelations
                // The second argument to acquire is the placeholder count and must match the
                // number of ? marks in the SQL; bind indices start at 1.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE appointment_id = ?", 1)
                query.bindString(1, doctorId)
                val tables = arrayOf("medical_file")
                // This branch passes only the database to its source, while every other branch
                // also passes the DAO cast to AppointmentRelations; that cast throws if the DAO is
                // not of that type.
                return AppointmentFilesPagingSource(query, dao.database, *tables)
            }
            1 -> {
                val dao = repository.database.appointmentDao() as AppointmentRelations
                // Kinds 1 to 5 sort by schedule_start_at DESC, so the latest scheduled appointment
                // is on the first page.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                // Kinds 1 to 5 and the upcoming branch pass the same nine table names, the
                // appointments table plus eight others, so a change to one list likely needs the
                // same change in the others.
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return GetAllAppointmentPagingSource(query, dao, dao.database, *tables)
            }
            2 -> {
                val dao = repository.database.appointmentDao() as AppointmentRelations
                // Status is matched against an exact string literal, so a row whose status differs
                // in case or spelling from 'cancelled' is left out; the same holds for kinds 3 to
                // 5.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'cancelled' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return GetCancelledAppointmentPagingSource(query, dao, dao.database, *tables)
            }
            3 -> {
                val dao = repository.database.appointmentDao() as AppointmentRelations
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'completed' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return CompletedAppointmentPagingSource(query, dao, dao.database, *tables)
            }
            4 -> {
                val dao = repository.database.appointmentDao() as AppointmentRelations
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'missed' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return MissedAppointmentPagingSource(query, dao, dao.database, *tables)
            }
            5 -> {
                val dao = repository.database.appointmentDao() as AppointmentRelations
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'result_pending' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return PendingResultAppointmentPagingSource(query, dao, dao.database, *tables)
            }
            else -> {
                // Upcoming appointments include those that started up to 30 minutes ago.
                val appointmentDao = repository.database.appointmentDao()
                // The cutoff is read from the device clock in the system default zone each time
                // invoke runs, so a new source moves the window forward; at 10:00 the cutoff is
                // 09:30, so a booking starting at 09:45 is listed and one at 09:15 is not.
                val toEpochSecond = LocalDateTime.now().minusMinutes(30L).atZone(ZoneId.systemDefault())
                    .toEpochSecond()
                val dao = appointmentDao as AppointmentRelations
                // Two placeholders, doctor id then cutoff; unlike the other kinds this list sorts
                // ascending so the soonest appointment comes first, and only the statuses booking
                // and booked qualify.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND status IN ('booking', 'booked') ORDER BY schedule_start_at ASC",
                    2,
                )
                query.bindString(1, doctorId)
                query.bindLong(2, toEpochSecond)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return AppointmentUpcomingPagingSource(query, dao, dao.database, *tables)
            }
        }
    }
}
