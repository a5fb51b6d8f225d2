/*
 * Fetches one range of referrals from the remote source and copies each one, field by field, into
 * a ReferralEntity. All of the entities are then written to the local Room database in a single
 * transaction through CoroutinesRoom.execute.
 */
package app.data.sync

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.RoomTask
import app.entity.ReferralEntity

class InsertAllRecordsLambda(
        private val repository: DataRepository,
        private val start : Int,
        private val end : Int) {

    /**
     * The operator lets an instance be called like a function; it suspends on the network fetch
     * and again on the database write.
     */
    suspend operator fun invoke() {
        val result = repository.remoteDataSource.getReferrals(start, end)
        // The concrete DAO type is needed to reach its __db, which the transaction call requires.
        val dao = repository.localDataSource.database.referralDao() as ReferralDaoImpl
        // An empty remote result gives an empty list, which is still handed to the transaction.
        val list = result.map {
            ReferralEntity(
                    id= it.id,
                    type = it.type,
                    referredDoctorId = it.referredDoctorId,
                    referredDoctorName = it.referredDoctorName,
                    referredToSpecialty = it.referredToSpecialty,
                    patientId = it.patientId,
                    patientName = it.patientName,
                    patientImage = it.patientImage,
                    status = it.status,
                    pertinentInformation = it.pertinentInformation,
                    reasonForReferral = it.reasonForReferral,
                    chiefComplaint = it.chiefComplaint,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt
            )

        }
        // Insert inside a database transaction
        CoroutinesRoom.execute(dao.__db, true, RoomTask(7, dao, list))
    }
}
