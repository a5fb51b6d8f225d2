/*
 * Builds a paging source of one patient's completed appointments, matched by first name, last
 * name, gender and birth date, that also have a downloadable medical note. Each invoke acquires a
 * query with five placeholders, binds the patient fields and a limit, and passes it with the
 * appointment DAO, its database and four table names to PatientCompletedAppointmentPagingSource.
 */
package app.data.local

import androidx.room.RoomSQLiteQuery

import ph.com.bellano.doctor.data.repository.common.local.dao.PatientCompletedAppointmentPagingSource

import app.appointment.prefetch.AppointmentRelations

internal class PatientCompletedAppointmentPagingFactory(
    private val repository: AppointmentLocalDataSource,
    private val firstName: String,
    private val lastName: String,
    private val gender: String?,
    private val birthDate: Long?,
    private val limit: Int?,
) : kotlin.jvm.functions.Function0<androidx.paging.PagingSource<Int, *>> {
    override fun invoke(): androidx.paging.PagingSource<Int, *> {
        val appointmentDao = repository.database.appointmentDao()
        val count = limit ?: Int.MAX_VALUE
        val dao = appointmentDao as AppointmentRelations
        // The inner joins keep only appointments that have a matching patient row and at least one
        // medical_note_downloadable row, with the newest appointments first.
        val query = RoomSQLiteQuery.acquire(
            "SELECT a.*FROM appointments a INNER JOIN patients p ON a.patient_id = p.id INNER JOIN medical_note_downloadable d ON a.id = d.appointment_id WHERE a.status = 'completed' AND p.first_name = ? AND p.last_name = ? AND p.gender = ? AND p.birthdate = ? ORDER BY a.schedule_start_at DESC limit ?",
            5,
        )
        query.bindString(1, firstName)
        query.bindString(2, lastName)
        if (gender == null) {
            query.bindNull(3)
        } else {
            query.bindString(3, gender)
        }
        if (birthDate == null) {
            query.bindNull(4)
        } else {
            query.bindLong(4, birthDate)
        }
        // A null limit becomes Int.MAX_VALUE, so in practice no rows are cut off.
        query.bindLong(5, count.toLong())
        // Only four table names are passed here, fewer than the nine used for appointment lists in
        // the other factories.
        val tables = arrayOf("patients", "doctors", "medical_note_downloadable", "appointments")
        return PatientCompletedAppointmentPagingSource(query, dao, dao.database, *tables)
    }
}
