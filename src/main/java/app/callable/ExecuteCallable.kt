package app.callable

import androidx.room.SharedSQLiteStatement
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.TaxFileDaoImpl
import java.util.concurrent.Callable

/**
 * Runs the delete-all statement of [dao] selected by [kind] (10 attendance, 12 doctors, 13 leave,
 * 16 referral, 17 tax files). Callers run it through CoroutinesRoom.execute, which opens the
 * transaction.
 */
class ExecuteCallable(private val dao: Any, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val statement: SharedSQLiteStatement = when (kind) {
            10 -> (dao as AttendanceDaoImpl).`__deleteAdapterOfAttendanceEntity`
            12 -> (dao as DoctorDaoImpl).__updateAdapterOfDoctorEntity
            13 -> (dao as LeaveDao).__deleteAdapterOfEntityLeaveEntity
            16 -> (dao as ReferralDaoImpl).__updateAdapterOfReferralEntity
            17 -> (dao as TaxFileDaoImpl).__updateAdapterOfTaxFileEntity
            else -> throw IllegalArgumentException("No statement for kind $kind")
        }
        val stmt = statement.acquire()
        try {
            stmt.executeUpdateDelete()
        } finally {
            statement.release(stmt)
        }
    }
}
