package specialization

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.appointment.prefetch.CmsDaoImpl
import app.appointment.prefetch.QueryCallable
import app.appointment.prefetch.SpecializationTask
import app.entity.SpecializationEntity
import app.model.Specialization
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

class AppointmentCountProvider(private val appDatabase: AppDatabase) {

    suspend fun findSpecialization(specializationId: String): Specialization? {
        val dao = appDatabase.getDaoFive() as CmsDaoImpl
        // The argument count of 1 matches the single placeholder bound below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM specialization WHERE id = ?", 1)
        query.bindString(1, specializationId)
        val signal = DBUtil.createCancellationSignal()
        // This yields null when no row has the id.
        val entity = CoroutinesRoom.execute(dao.database, false, signal, QueryCallable(dao, query, 0)) as SpecializationEntity?
        return entity?.toSpecialization()
    }

    suspend fun syncSpecializations(specializations: List<Specialization>) {
        val idsDao = appDatabase.getDaoFive() as CmsDaoImpl
        val idsQuery = RoomSQLiteQuery.acquire("SELECT id FROM specialization", 0)
        val signal = DBUtil.createCancellationSignal()
        val specializationIdsInLocal =
            CoroutinesRoom.execute(idsDao.database, true, signal, QueryCallable(idsDao, idsQuery, 1)) as List<String>
        // This keeps local ids absent from the incoming list. An empty incoming list marks every
        // local row for deletion.
        val specializationIdsToDelete = specializationIdsInLocal.filterNot { specializationId ->
            specializations.any { it.id == specializationId }
        }

        val insertDao = appDatabase.getDaoFive() as CmsDaoImpl
        val entities = specializations.map {
            SpecializationEntity(it.id, it.code, it.label, it.imagePath)
        }
        // Insert and delete run as separate transactions. The delete set never contains an
        // incoming id, so running it after the insert cannot remove rows just written.
        CoroutinesRoom.execute(insertDao.database, true, SpecializationTask(insertDao, entities))

        val deleteDao = appDatabase.getDaoFive() as CmsDaoImpl
        CoroutinesRoom.execute(deleteDao.database, true, SpecializationTask(specializationIdsToDelete, deleteDao))
    }
}
