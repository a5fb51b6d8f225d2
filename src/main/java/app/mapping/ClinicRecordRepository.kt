/*
 * Reads and writes the local Room records for doctor, attendance, leave, tax file and referral
 * data. Each method casts a DAO from the database to its implementation and runs the work through
 * CoroutinesRoom against that DAO's database. Single-row reads acquire a RoomSQLiteQuery, bind the
 * id, and then either read the cursor inline or hand it to a numbered RoomTask. Writes wrap an
 * insertion adapter call in a transaction. countTaxFiles returns a flow that Room runs again when
 * tax_file changes, and the other methods are one-shot suspend calls.
 */
package app.mapping

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil.createCancellationSignal
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.RoomTask
import app.appointment.prefetch.TaxFileDaoImpl
import app.callable.ExecuteCallable
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import app.entity.DoctorEntity
import app.entity.LeaveEntity
import app.entity.TaxFileEntity
import app.entity.ReferralDetailsEntity
import app.model.Leave
import app.model.Referral
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.data.model.User
import kotlinx.coroutines.flow.Flow
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ClinicRecordRepository constructor(val database: AppDatabase) {
    /**
     * Empties the five tables one DAO at a time, each in its own execute call rather than one
     * shared transaction, so a failure part way through leaves the earlier tables already cleared.
     */
    suspend fun clearAllRecords() {
        // The number selects the statement that ExecuteCallable runs on the given DAO
        with(database.doctorDao() as DoctorDaoImpl) { CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 12)) }
        with(database.attendanceDao() as AttendanceDaoImpl) { CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 10)) }
        with(database.leaveDao() as LeaveDao) { CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 13)) }
        with(database.taxFileDao() as TaxFileDaoImpl) { CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 17)) }
        with(database.referralDao() as ReferralDaoImpl) {
            CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 16))
        }
    }


    /**
     * Returns the newest time_in, read as epoch seconds and converted to local time in the
     * device's zone; for example, 86400 in a UTC zone gives 1970-01-02T00:00.
     */
    suspend fun getLatestAttendanceTime(): LocalDateTime? {
        val attendanceDao = database.attendanceDao() as AttendanceDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT time_in FROM attendance ORDER BY time_in DESC LIMIT 1", 0)
        val signal = createCancellationSignal()!!
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(attendanceDao.`__db`, false, signal, Callable {
            val cursor = DBUtil.query(attendanceDao.`__db`, query, false, null)
            try {
                // SQLite sorts NULL below every value, so DESC puts null rows last; the result is
                // null only when the table is empty or every time_in is null.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            } finally {
                cursor.close()
                query.release()
            }
        })?.let {
            Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime()
        }
    }

    /**
     * Looks up one leave by id, and the RoomTask result is cast to LeaveEntity?, so an id with no
     * row gives null rather than an error.
     */
    suspend fun getLeaveById(id: String): Leave? {
        val leaveDao = database.leaveDao() as LeaveDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM leave WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = createCancellationSignal()!!
        return (CoroutinesRoom.execute(leaveDao.__db, true, signal, RoomTask(0, leaveDao, query)) as LeaveEntity?)
            ?.toModel()
    }

    /**
     * Rebuilds a Referral field by field from the joined referral row and then attaches the mapped
     * patient when one was loaded; an unknown id gives null.
     */
    suspend fun getReferralById(id: String): Referral? {
        val referralDao = database.referralDao() as ReferralDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM referral WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = createCancellationSignal()!!
        return (CoroutinesRoom.execute(referralDao.__db, true, signal, RoomTask(6, referralDao, query)) as ReferralDetailsEntity?)?.run {
            Referral(
                referral.id,
                referral.type,
                referral.referredDoctorId,
                referral.referredDoctorName,
                referral.referredToSpecialty,
                referral.patientId,
                referral.patientName,
                referral.patientImage,
                referral.status,
                referral.pertinentInformation,
                referral.reasonForReferral,
                referral.chiefComplaint,
                referral.createdAt,
                referral.updatedAt
            ).apply {
                patient = this@run.patient?.toModel()
                // The doctor is mapped, but the result is not stored on the referral
                this@run.doctor?.toModel()
            }
        }
    }

    /**
     * The number of stored tax files, read again whenever the tax_file table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun countTaxFiles(): Flow<Int?> {
        val dao = database.taxFileDao() as TaxFileDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tax_file", 0)
        // The table list tells Room which invalidations re-run the count, so each emission is the
        // current total, for example 3 when three rows are stored.
        return CoroutinesRoom.createFlow(dao.__db, true, arrayOf("tax_file"), RoomTask(8, dao, query)) as Flow<Int?>
    }

    /**
     * Stores the signed-in doctor as the doctor row (by doctor id) that the appointments join to.
     */
    suspend fun saveUser(user: User) {
        val dao = database.doctorDao() as DoctorDaoImpl
        val doctor = DoctorEntity(user.otherUserId, user.profilePicturePath, user.prefix, user.firstName, user.lastName)
        // The insert is wrapped in runInTransaction inside an execute call, so it has finished as
        // one transaction before saveUser resumes.
        CoroutinesRoom.execute(dao.__db, true, Callable { dao.__db.runInTransaction(Runnable { dao.__insertionAdapterOfDoctorEntity.insert(doctor) }) })
    }

    /**
     * Deletes every stored tax file.
     */
    suspend fun deleteFileTags() {
        // Runs the same tax-file statement that clearAllRecords uses, so both clear the same
        // table.
        with(database.taxFileDao() as TaxFileDaoImpl) { CoroutinesRoom.execute(__db, true, ExecuteCallable(this, 17)) }
    }

    /**
     * Copies the id, type, filename, remote and local paths and creation time unchanged into a
     * TaxFileEntity; the write to tax_file makes countTaxFiles emit again.
     */
    suspend fun saveFileTag(file: TaxFile) {
        val dao = database.taxFileDao() as TaxFileDaoImpl
        val entity = TaxFileEntity(file.id, file.type, file.filename, file.remotePath, file.localPath, file.createdAt)
        CoroutinesRoom.execute(dao.__db, true, Callable { dao.__db.runInTransaction(Runnable { dao.__insertionAdapterOfTaxFileEntity.insert(entity) }) })
    }
}
