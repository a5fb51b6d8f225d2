package app.mapping

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.RoomTask
import app.appointment.prefetch.TaxFileDaoImpl
import app.callable.ExecuteCallable
import app.common.toModel
import app.database.DatabaseCallable
import app.entity.LeaveEntity
import app.entity.ReferralDetailsEntity
import app.mapper.toModel
import app.model.Leave
import app.model.Referral
import app.util.toModel
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Each DAO is cast to its concrete type to reach its db, so another DAO implementation fails here
 * with a ClassCastException.
 */
class ClinicRecordRepository constructor(private val database: AppDatabase) {
    /**
     * Each table is cleared in its own write transaction, one after another. If a later call
     * throws, the tables cleared before it stay empty.
     */
    suspend fun clearAllRecords() {
        // The number selects the statement that ExecuteCallable runs on the given DAO
        with(database.doctorDao() as DoctorDaoImpl) { CoroutinesRoom.execute(db, true, ExecuteCallable(this, 12)) }
        with(database.attendanceDao() as AttendanceDaoImpl) { CoroutinesRoom.execute(db, true, ExecuteCallable(this, 10)) }
        with(database.leaveDao() as LeaveDao) { CoroutinesRoom.execute(db, true, ExecuteCallable(this, 13)) }
        with(database.taxFileDao() as TaxFileDaoImpl) { CoroutinesRoom.execute(db, true, ExecuteCallable(this, 17)) }
        with(database.referralDao() as ReferralDaoImpl) {
            CoroutinesRoom.execute(db, true, ExecuteCallable(this, 16))
        }
    }


    suspend fun getLatestAttendanceTime(): LocalDateTime? {
        val attendanceDao = database.attendanceDao() as AttendanceDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT time_in FROM attendance ORDER BY time_in DESC LIMIT 1", 0)
        val signal = createCancellationSignal()
        // Reads without a transaction. time_in holds epoch seconds, converted in the device zone;
        // 0 gives 1970-01-01T00:00 under UTC. An empty table gives null.
        return (CoroutinesRoom.execute(attendanceDao.db, false, signal, DatabaseCallable(attendanceDao, query, 24)) as Long?)?.let {
            Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime()
        }
    }

    suspend fun getLeaveById(id: String): Leave? {
        val leaveDao = database.leaveDao() as LeaveDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM leave WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = createCancellationSignal()
        // Runs inside a transaction. Returns null when no row has this id.
        return (CoroutinesRoom.execute(leaveDao.db, true, signal, RoomTask(0, leaveDao, query)) as LeaveEntity?)
            ?.toModel()
    }

    suspend fun getReferralById(id: String): Referral? {
        val referralDao = database.referralDao() as ReferralDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM referral WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = createCancellationSignal()
        // Fields are passed by position, so their order must match the Referral constructor.
        return (CoroutinesRoom.execute(referralDao.db, true, signal, RoomTask(6, referralDao, query)) as ReferralDetailsEntity?)?.run {
            Referral(
                referral.id,
                referral.patientId,
                referral.doctorId,
                referral.doctorReferredId,
                referral.reason,
                referral.diagnosis,
                referral.notes,
                referral.status,
                referral.type,
                referral.referralDate,
                referral.consultationId,
                referral.appointmentId,
                referral.createdAt,
                referral.updatedAt
            ).apply {
                // A missing patient leaves patient null on the referral.
                patient = this@run.patient?.toModel()
                // The doctor is mapped, but the result is not stored on the referral
                this@run.doctor?.toModel()
            }
        }
    }
}
