/*
 * Builds the encrypted Room database as the app does and writes appointments and patients through
 * the sync's insertion adapters on a worker thread. It then checks three things: a LIMIT/OFFSET
 * paging source returns booked rows in start order, patients are filled into a preset map by id,
 * and a later write invalidates the source. setUp makes a new database before each test, and
 * tearDown closes it and stops the worker.
 */
package ph.com.bellano.doctor.data.repository.common.local

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.appointment.prefetch.AppointmentRelations
import app.entity.AppointmentEntity
import app.entity.PatientEntity
import com.squareup.moshi.Moshi
import converters.ArticleCategoryParser
import converters.UploadFileParser
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ph.com.bellano.doctor.data.repository.common.local.dao.AppointmentInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientInsertAdapter

/**
 * The database as app/di/DependencyFactory builds it (SQLCipher factory, converters, destructive
 * fallback): rows written by the appointment sync's adapters are read back, paged and counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AppDatabaseTest {
    private lateinit var database: AppDatabase
    /**
     * This is one background thread for the blocking DAO and adapter calls, which Room does not
     * allow on the main thread by default.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        // The passphrase bytes go to SupportFactory, so Room opens the file through SQLCipher.
        val bytes = SQLiteDatabase.getBytes("0123456789abcdef".toCharArray())
        // Destructive fallback drops and recreates the tables when the schema version changes and
        // no migration is given.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "healthPortalDb")
            .openHelperFactory(SupportFactory(bytes))
            .addTypeConverter(UploadFileParser(moshi))
            .addTypeConverter(ArticleCategoryParser(moshi))
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
        worker.shutdown()
    }

    /**
     * get() blocks until the block finishes, and rethrows any failure wrapped in an
     * ExecutionException, so a failed write fails the test.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * Each appointment ends 1_800_000 ms (30 minutes) after its start.
     */
    private fun appointment(id: String, patientId: String, start: Long, status: String) = AppointmentEntity(
        id, patientId, "doctor-1", start, start + 1_800_000L, null, null, "Cough", status, "",
        null, null, null, null, null, null, null, "TELECONSULT"
    )

    private fun patient(id: String, firstName: String) = PatientEntity(
        null, null, null, id, null, firstName, "", "Santos", null, null, null, null, null, null, null, null, null
    )

    /** Pages `status = ?` ordered by start, as the appointment lists do, over LIMIT/OFFSET. */
    private inner class IdsByStatus(query: RoomSQLiteQuery) :
        LimitOffsetPagingSource<String>(query, database, "appointments") {
        // Only the id column is read, so pages compare as plain id lists.
        override fun convertRows(cursor: Cursor): List<String> {
            val ids = ArrayList<String>()
            while (cursor.moveToNext()) ids.add(cursor.getString(cursor.getColumnIndexOrThrow("id")))
            return ids
        }
    }

    private fun byStatus(status: String): IdsByStatus {
        // The query has one argument, bound at index 1 below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appointments WHERE status = ? ORDER BY schedule_start_at", 1
        )
        query.bindString(1, status)
        return IdsByStatus(query)
    }

    @Test
    fun syncedRowsArePagedCountedAndJoinedToTheirPatients() {
        onWorker {
            val appointments = AppointmentInsertionAdapter(database)
            // Starts are 1_000 × (5 − i): a0 at 5000 down to a4 at 1000, so start order reverses
            // insertion order (a4, a3, a2, a1, a0). Even i links to p0 and odd i to p1.
            for (i in 0 until 5) {
                appointments.insert(appointment("a$i", "p${i % 2}", 1_000L * (5 - i), "BOOKED"))
            }
            // CANCELLED keeps c1 out of the BOOKED pages, although it starts earliest.
            appointments.insert(appointment("c1", "p0", 10L, "CANCELLED"))
            PatientInsertAdapter(database).insert(listOf(patient("p0", "Ana"), patient("p1", "Ben")))
            // The same id again replaces the row, as a second sync does.
            appointments.insert(appointment("a0", "p0", 1_000L * 5, "BOOKED"))
        }

        val source = byStatus("BOOKED")
        val first = runBlocking {
            // A refresh with a null key reads from offset 0. Two of the five booked rows come
            // back, 5 − 2 = 3 remain after them, and the next key is offset 2.
            source.load(PagingSource.LoadParams.Refresh(null, 2, false))
        } as PagingSource.LoadResult.Page<Int, String>
        assertEquals(listOf("a4", "a3"), first.data)
        assertEquals(0, first.itemsBefore)
        assertEquals(3, first.itemsAfter)
        assertEquals(2, first.nextKey)
        val last = runBlocking {
            // Appending from offset 4 with size 2 finds only a0, and the end of the rows gives a
            // null next key.
            source.load(PagingSource.LoadParams.Append(4, 2, false))
        } as PagingSource.LoadResult.Page<Int, String>
        assertEquals(listOf("a0"), last.data)
        assertNull(last.nextKey)

        val patients = ArrayMap<String, PatientEntity>()
        // The keys are put in with null values, and loadPatients fills the value of each key that
        // has a matching patient row. There is no patient "missing", so its entry stays null.
        @Suppress("UNCHECKED_CAST")
        (patients as MutableMap<String, PatientEntity?>).apply { put("p1", null); put("missing", null) }
        onWorker { AppointmentRelations.loadPatients(database.appointmentDao() as AppointmentRelations, patients) }
        assertEquals("Ben", (patients["p1"] as PatientEntity?)!!.firstName)
        assertNull(patients["missing"])

        // A write to the observed table, in a transaction as the DAOs write, invalidates the
        // source so the list reloads.
        onWorker {
            database.runInTransaction {
                AppointmentInsertionAdapter(database).insert(appointment("a9", "p1", 1L, "BOOKED"))
            }
        }
        // The invalidation tracker reports the change on its own thread, so the source is polled
        // every 20 ms for up to 5 seconds.
        val deadline = System.currentTimeMillis() + 5_000
        while (!source.invalid && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(source.invalid)
        // An invalid source cannot be loaded again, so a new one is made. a9, starting at 1, now
        // comes first.
        val again = runBlocking {
            byStatus("BOOKED").load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page<Int, String>
        assertEquals(listOf("a9", "a4", "a3", "a2", "a1", "a0"), again.data)
    }
}
