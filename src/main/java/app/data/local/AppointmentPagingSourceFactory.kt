package app.data.local

import androidx.room.RoomSQLiteQuery

import java.time.LocalDateTime
import java.time.ZoneId

import dao.AppointmentDao_Impl

import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getAllAppointmentFilesPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getAllAppointmentPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getCancelledAppointmentPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getCompletedAppointmentPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getMissedAppointmentPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getPendingResultAppointmentPagingSource$1`
import ph.com.bellano.doctor.data.repository.common.local.dao.`AppointmentDao_Impl$getUpcomingAppointmentPagingSource$1`

/**
 * Each call builds a fresh query and paging source, because an invalidated PagingSource cannot be
 * reused. Kinds 0 to 5 pick a fixed query, and any other kind gives upcoming appointments.
 */
internal class AppointmentPagingSourceFactory(
    private val repository: AppointmentLocalDataSource,
    private val doctorId: String,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<androidx.paging.PagingSource<Int, *>> {
    override fun invoke(): androidx.paging.PagingSource<Int, *> {
        when (kind) {
            0 -> {
                // For this kind the id is an appointment id.
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                // The count passed to acquire must equal the number of ? placeholders in the SQL.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE appointment_id = ?", 1)
                query.bindString(1, doctorId)
                // Only medical_file is observed, so changes to appointments do not reload this
                // list.
                val tables = arrayOf("medical_file")
                return `AppointmentDao_Impl$getAllAppointmentFilesPagingSource$1`(query, dao.db, tables)
            }
            1 -> {
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                // A change to any of these tables invalidates the source, so edits to related rows
                // also trigger a reload.
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return `AppointmentDao_Impl$getAllAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
            2 -> {
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'cancelled' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return `AppointmentDao_Impl$getCancelledAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
            3 -> {
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'completed' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return `AppointmentDao_Impl$getCompletedAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
            4 -> {
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'missed' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return `AppointmentDao_Impl$getMissedAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
            5 -> {
                val dao = repository.database.appointmentDao() as AppointmentDao_Impl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND status = 'result_pending' ORDER BY schedule_start_at DESC",
                    1,
                )
                query.bindString(1, doctorId)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return `AppointmentDao_Impl$getPendingResultAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
            else -> {
                // Upcoming appointments include those that started up to 30 minutes ago.
                val appointmentDao = repository.database.appointmentDao()
                // The cutoff is taken when invoke runs, so each new source created after an
                // invalidation moves it forward. At 10:00 local time it is 09:30, converted to
                // epoch seconds in the system zone.
                val toEpochSecond = LocalDateTime.now().minusMinutes(30L).atZone(ZoneId.systemDefault())
                    .toEpochSecond()
                val dao = appointmentDao as AppointmentDao_Impl
                // Ascending order puts the soonest appointment first, unlike the other lists,
                // which are newest first.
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
                return `AppointmentDao_Impl$getUpcomingAppointmentPagingSource$1`(query, dao, dao.db, tables)
            }
        }
    }
}
