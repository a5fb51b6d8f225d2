package app.callable

import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.TaxFileDaoImpl
import java.util.concurrent.Callable

/**
 * Runs the delete-all statement of [dao] selected by [kind] (10 attendance, 12 doctors, 13 leave,
 * 16 referral, 17 tax files) in a transaction of its own (CoroutinesRoom.execute opens none), so
 * Room tells the observers of the table.
 */
class ExecuteCallable(private val dao: Any, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val (db, statement) = when (kind) {
            10 -> (dao as AttendanceDaoImpl).run { __db to `__deleteAdapterOfAttendanceEntity` }
            12 -> (dao as DoctorDaoImpl).run { __db to __updateAdapterOfDoctorEntity }
            13 -> (dao as LeaveDao).run { __db to __deleteAdapterOfEntityLeaveEntity }
            16 -> (dao as ReferralDaoImpl).run { __db to __updateAdapterOfReferralEntity }
            17 -> (dao as TaxFileDaoImpl).run { __db to __updateAdapterOfTaxFileEntity }
            else -> throw IllegalArgumentException("No statement for kind $kind")
        }
        db.runInTransaction(Runnable {
            val stmt = statement.acquire()
            try {
                stmt.executeUpdateDelete()
            } finally {
                statement.release(stmt)
            }
        })
    }
}
