/*
 * Builds the DAO chosen by providerId over the given database and returns it as Any, so callers
 * must cast to the type they expect.
 */
package database.providers

import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.ArticleDaoImpl
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.AzureCommunicationDaoImpl
import app.appointment.prefetch.CmsDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.MedicalNoteDao
import app.appointment.prefetch.PatientDaoImpl
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.TaxFileDaoImpl

import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl

class DaoProviderLambda(
    val database: AppDatabase_Impl,
    val providerId: Int
) : () -> Any {
    /**
     * Each call constructs a new instance; nothing is cached here.
     */
    override fun invoke(): Any {
        // Ids 0 to 9 map to one DAO each; any other value, such as 10 or -1, falls through to
        // TaxFileDaoImpl.
        return when (providerId) {
            0 -> AppointmentRelations(database)
            1 -> ArticleDaoImpl(database)
            2 -> AttendanceDaoImpl(database)
            3 -> AzureCommunicationDaoImpl(database)
            4 -> CmsDaoImpl(database)
            5 -> DoctorDaoImpl(database)
            6 -> LeaveDao(database)
            7 -> MedicalNoteDao(database)
            8 -> PatientDaoImpl(database)
            9 -> ReferralDaoImpl(database)
            else -> TaxFileDaoImpl(database)
        }
    }
}
