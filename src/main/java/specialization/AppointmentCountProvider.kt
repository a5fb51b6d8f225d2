/*
 * Reads and updates the local specialization table through Room, building queries against the
 * DAO's database handle instead of calling DAO methods. Lookup and listing map the stored entities
 * to Specialization models, and syncing makes the table match a given list.
 */
package specialization

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import app.appointment.prefetch.CmsDaoImpl
import app.appointment.prefetch.QueryCallable
import app.appointment.prefetch.SpecializationTask
import app.entity.SpecializationEntity
import app.model.Specialization
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

class AppointmentCountProvider(private val appDatabase: AppDatabase) {

    suspend fun findSpecialization(specializationId: String): Specialization? {
        val dao = appDatabase.cmsDao() as CmsDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM specialization WHERE id = ?", 1)
        query.bindString(1, specializationId)
        val signal = DBUtil.createCancellationSignal()
        // The !! on the signal throws if none is created; a null entity yields a null result.
        val entity = CoroutinesRoom.execute(dao.__db, false, signal!!, QueryCallable(dao, query, 0)) as SpecializationEntity?
        return entity?.toSpecialization()
    }

    suspend fun syncSpecializations(specializations: List<Specialization>) {
        val idsDao = appDatabase.cmsDao() as CmsDaoImpl
        val idsQuery = RoomSQLiteQuery.acquire("SELECT id FROM specialization", 0)
        val signal = DBUtil.createCancellationSignal()
        val specializationIdsInLocal =
            CoroutinesRoom.execute(idsDao.__db, true, signal!!, QueryCallable(idsDao, idsQuery, 1)) as List<String>
        // Keeps the local ids that have no match in the incoming list: with local a, b, c and
        // incoming b, d, the ids a and c are selected. An empty incoming list selects every local
        // id.
        val specializationIdsToDelete = specializationIdsInLocal.filterNot { specializationId ->
            specializations.any { it.id == specializationId }
        }

        val insertDao = appDatabase.cmsDao() as CmsDaoImpl
        val entities = specializations.map {
            SpecializationEntity(it.id, it.code, it.label, it.imagePath)
        }
        // The incoming entities are written before the stale ids are handled, each in its own
        // transaction, so a failure in the later step leaves the earlier one committed.
        CoroutinesRoom.execute(insertDao.__db, true, SpecializationTask(insertDao, ArrayList(entities)))

        val deleteDao = appDatabase.cmsDao() as CmsDaoImpl
        // This reuses the id list computed before the write, so it covers only rows that existed
        // at the start of the sync.
        CoroutinesRoom.execute(deleteDao.__db, true, SpecializationTask(specializationIdsToDelete, deleteDao))
    }

    /**
     * Every stored specialization, in label order.
     */
    suspend fun getSpecializations(): List<Specialization> {
        val dao = appDatabase.cmsDao() as CmsDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM specialization ORDER BY label", 0)
        // The query is read-only and runs outside a transaction, with a cancellation signal so
        // that cancelling the coroutine can abort it.
        return CoroutinesRoom.execute(dao.__db, false, DBUtil.createCancellationSignal()!!, Callable {
            val cursor = DBUtil.query(dao.__db, query, false, null)
            try {
                // The cursor's row count sets the initial capacity; rows stay in the SQL label
                // order.
                val list = ArrayList<Specialization>(cursor.count)
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if the row lacks any of the four expected
                    // columns.
                    list.add(
                        SpecializationEntity(
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "code")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "label")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_path"))
                        ).toSpecialization()
                    )
                }
                list
            } finally {
                cursor.close()
                // The query is released after its single run, so this acquired instance is not
                // reused.
                query.release()
            }
        })
    }
}
