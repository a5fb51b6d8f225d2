/*
 * Runs ClinicRepository end to end against a StubBackend started fresh for each test. setUp saves
 * the tokens the stub issues for the seeded doctor, then builds a refresh client and an
 * authenticated appointment client that share one subscription-key interceptor and token provider.
 * It also opens an encrypted Room AppDatabase and passes local and remote appointment sources to
 * the repository. Most tests call synced() first to fill the store, then read it back through
 * page(), through raw counts in count(), or through the remote data source. tearDown closes the
 * database, stops the server and clears the address property.
 */
package app.appointment.repo

import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import api.ApiServiceHolder
import api.RefreshTokenApi
import app.appointment.prefetch.AppointmentQuery
import app.appointment.prefetch.AppointmentRelations
import app.auth.AccessTokenProvider
import app.auth.TokenAuthenticator
import app.coroutine.ApiClient
import app.data.local.AppointmentLocalDataSource
import app.data.local.AppointmentPagingSourceFactory
import app.data.local.PatientCompletedAppointmentPagingFactory
import app.data.remote.AppointmentApi
import app.data.remote.AppointmentRemoteDataSource
import app.entity.AppointmentBasicEntity
import app.entity.AppointmentDetailsEntity
import app.model.AppointmentStatus
import app.model.Icd10
import app.model.MedicalOrder
import app.model.MedicalPrescription
import app.network.AuthInterceptor
import app.network.BackendUrl
import app.network.SubscriptionKeyInterceptor
import app.network.auth.UserPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converters.ArticleCategoryParser
import converters.UploadFileParser
import java.net.URL
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import ph.com.bellano.doctor.ui.history.consultation.note.Ar
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreProvider

/**
 * ClinicRepository as app/di/AppComponent.createRemoteRepository builds it from DependencyFactory's
 * database (12) and appointment client (20), signed in, against the stub backend: one test per job.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ClinicRepositoryTest {
    private lateinit var backend: StubBackend
    private lateinit var database: AppDatabase
    private lateinit var repository: ClinicRepository
    /**
     * The seeded doctor's id, bound into count()'s query and passed to the paging factory and to
     * every sync call below.
     */
    private val doctorId = StubBackend.DOCTOR_ID

    @Before
    fun setUp() {
        backend = StubBackend.start()
        // Published before any client is built below; tearDown clears it again, so each test sees
        // only its own server's address.
        System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
        // Installs the Android keystore provider before UserPreferences is created two lines down.
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build() // 9
        val subscriptionKeyInterceptor = SubscriptionKeyInterceptor() // 8
        val prefs = UserPreferences(app) // 10
        // issueTokens gives the access token at index 0 and the refresh token at index 1; saving
        // them here makes the repository's requests start out signed in.
        backend.issueTokens(StubBackend.DOCTOR_EMAIL).let { prefs.saveTokens(it[0], it[1]) }
        // The refresh client gets null for both the authenticator and the auth interceptor, so
        // token refresh calls carry only the subscription key.
        val refreshClient = ApiClient(RefreshTokenApi::class.java, BackendUrl.of("https://gateway.health-portal.example/api/v2/app/"),
            moshi, null, null, subscriptionKeyInterceptor) // 7
        // One token provider serves both the TokenAuthenticator and the AuthInterceptor of the
        // appointment client built next.
        val tokenProvider = AccessTokenProvider(ApiServiceHolder(refreshClient), prefs) // 6, 5
        val apiClient2 = ApiClient(AppointmentApi::class.java, BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
            moshi, TokenAuthenticator(tokenProvider), AuthInterceptor(tokenProvider), subscriptionKeyInterceptor) // 20, 4, 11
        // Both type converters use the same Moshi instance as the clients, and
        // fallbackToDestructiveMigration drops and rebuilds tables on a schema mismatch instead of
        // failing to open.
        database = Room.databaseBuilder(app, AppDatabase::class.java, "healthPortalDb") // 12
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("0123456789abcdef".toCharArray())))
            .addTypeConverter(UploadFileParser(moshi))
            .addTypeConverter(ArticleCategoryParser(moshi))
            .fallbackToDestructiveMigration()
            .build()
        // The same apiClient2 goes to the remote data source and to the repository itself, so both
        // send requests through one authenticated client.
        repository = ClinicRepository(AppointmentLocalDataSource(database), AppointmentRemoteDataSource(apiClient2), apiClient2)
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Loads a single page directly, without a Pager. A null key builds a Refresh load from the
     * start, and any other key builds an Append from that key. Both casts are unchecked, so an
     * Error or Invalid result fails with ClassCastException instead of an assertion.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> page(source: PagingSource<Int, *>, key: Int?, size: Int) = runBlocking {
        val params = if (key == null) PagingSource.LoadParams.Refresh<Int>(null, size, false)
        else PagingSource.LoadParams.Append(key, size, false)
        (source as PagingSource<Int, T>).load(params) as PagingSource.LoadResult.Page<Int, T>
    }

    /**
     * Each call builds a new paging source from the factory, so no source is loaded twice.
     */
    private fun list(kind: Int) = AppointmentPagingSourceFactory(repository.localDataSource, doctorId, kind)()

    private fun upcoming() = page<AppointmentDetailsEntity>(list(6), null, 10).data

    /**
     * Counts this doctor's stored appointments with one status. It fills the two placeholders in
     * order (1 for the doctor id, 2 for the status), runs the query through AppointmentQuery on
     * Room's coroutine executor and casts the result to Int.
     */
    private fun count(status: String): Int = runBlocking {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM appointments WHERE doctor_id = ? AND status = ?", 2)
        query.bindString(1, doctorId)
        query.bindString(2, status)
        // AppointmentQuery takes the DAO typed as AppointmentRelations, hence the cast.
        val dao = database.appointmentDao() as AppointmentRelations
        CoroutinesRoom.execute(database, false, AppointmentQuery(dao, query, 8)) as Int
    }

    /**
     * apply returns the test itself, so tests can chain synced().upcoming() after a forced
     * loadRecentVisits.
     */
    private fun synced() = apply { runBlocking { repository.loadRecentVisits(doctorId, true) } }

    @Test
    fun syncStoresTheAppointmentsCountedAndPagedByStatus() {
        synced()
        // The seed holds 5 booked, 2 completed and 1 cancelled appointment, 8 in all; the second
        // sync below must keep that total.
        assertEquals(5, count("booked"))
        assertEquals(2, count("completed"))
        assertEquals(1, count("cancelled"))
        // Upcoming, soonest first, two at a time over LIMIT/OFFSET.
        val first = page<AppointmentDetailsEntity>(list(6), null, 2)
        assertEquals(2, first.data.size)
        // With five rows in this list, a page of two from offset 0 leaves 3 rows after it.
        assertEquals(3, first.itemsAfter)
        assertTrue(first.data[0].appointment.scheduleStartAt < first.data[1].appointment.scheduleStartAt)
        // Appending from key 4 reads from offset 4, so only the fifth row is left and there is no
        // next key.
        val last = page<AppointmentDetailsEntity>(list(6), 4, 2)
        assertEquals(1, last.data.size)
        assertNull(last.nextKey)
        assertEquals("Juan", first.data[0].patient!!.firstName)
        // A later sync starts a week before the newest stored appointment.
        backend.clearRequests()
        runBlocking { repository.loadRecentVisits(doctorId, false) }
        // The expected startDate is the newest stored createdAt minus one week, as a date; a
        // createdAt on the 15th gives the 8th.
        val since = runBlocking { repository.localDataSource.getLastCreatedAt(doctorId) }!!.minusWeeks(1).toLocalDate()
        assertTrue(backend.requests("doctors_onboarding/appointments").single().query.contains("startDate=$since"))
        assertEquals(8, count("booked") + count("completed") + count("cancelled"))
    }

    @Test
    fun activeAppointmentIsTheOneTheDoctorJoined() = runBlocking {
        val next = synced().upcoming().first().appointment.id
        // Before the doctor marks arrival, FetchAppointments finds no active appointment.
        assertNull(FetchAppointments(repository)())
        assertTrue(repository.remoteDataSource.markDoctorArrive(next, "arrived", ""))
        assertEquals(next, (FetchAppointments(repository)() as Appointment).id)
        // Calling setActive with true on the joined appointment returns it with the started
        // description and doctorAttended set.
        val active = repository.setActive(next, true)!!
        assertEquals("Appointment was started", active.statusDescription)
        assertEquals(true, active.doctorAttended)
    }

    @Test
    fun detailIsFetchedOnceThenReadFromTheStore() = runBlocking {
        // The date range covers the whole seed, so every appointment is returned from the server.
        val completed = repository.remoteDataSource.getAppointments("1970-01-01", "2100-01-01")
            .first { it.status == AppointmentStatus.COMPLETED && it.consultationResult?.note?.isNotEmpty() == true }
        val detail = repository.setActive(completed.id, false)!!
        assertEquals("Dela Cruz", detail.patient.lastName)
        assertEquals("Cough and colds for 3 days", detail.consultationResult!!.note)
        // From here on every read must come from the store; the last assertion checks that the
        // stub logged no request at all.
        backend.clearRequests()
        val note = repository.getRecord(completed.id)!!
        assertEquals(listOf("J06.9"), note.icd10s.map { (it as Icd10).code })
        assertEquals("Biogesic", (note.prescriptions.single() as MedicalPrescription).brandName)
        assertEquals(completed.id, repository.setActive(completed.id, false)!!.id)
        assertEquals(detail, (repository.getAppointmentByDoctorAndPatient(completed.id) as Ar.Success).data)
        assertTrue(backend.requests().isEmpty())
    }

    @Test
    fun cancelWithReason() = runBlocking {
        val next = synced().upcoming().first().appointment.id
        val cancelled = repository.cancelAppointment(next, "Doctor is unavailable")!!
        assertEquals(AppointmentStatus.CANCELLED, cancelled.status)
        assertEquals("Doctor is unavailable", cancelled.cancellationReason)
        // The one seeded cancellation plus this one.
        assertEquals(1 + 1, count("cancelled"))
        // The server refuses a second cancel, and nothing comes back.
        assertNull(repository.cancelAppointment(next, "again"))
    }

    @Test
    fun notesAreSavedIssuedThenSigned() = runBlocking {
        val id = synced().upcoming().first().appointment.id
        val fever = Icd10("icd-R50.9", "R50.9", "Fever, unspecified")
        // The note, its diagnosis and the ICD-10 code are saved first; the update calls and the
        // document issue below all depend on that saved record.
        assertNotNull(repository.saveNote(id, "Fever for 2 days", false, false, "", "Viral fever", listOf(fever), false, false, null))
        assertNotNull(repository.updateNote(id, "fit", "", "Rest for 1 day", true))
        assertNotNull(repository.updateRecord(id, listOf(MedicalOrder("CBC")), true,
            listOf(MedicalPrescription(id, "Paracetamol 500mg", 10, "every 6 hours", "Biogesic")), true))
        assertNotNull(repository.issueDocuments(id, true, true, true))
        // Read back from the server, not the store, to check what the four calls actually sent.
        val sent = repository.remoteDataSource.getAppointment(id)!!.consultationResult!!
        assertEquals("Fever for 2 days", sent.note)
        assertEquals(listOf("R50.9"), sent.icd10s.map { (it as Icd10).code })
        assertEquals("Rest for 1 day", sent.recommendation)
        assertEquals(listOf("CBC"), sent.orders.map { (it as MedicalOrder).name })
        assertTrue(sent.isIssuePrescription && sent.isIssueMedicalCertificate)
        // Signing finalises the consultation; the stored appointment is refreshed.
        repository.signDocument(id, null, "Successful call")!!
        assertEquals(AppointmentStatus.COMPLETED, repository.localDataSource.getAppointment(id)!!.status)
        assertEquals("Successful call", repository.getRecord(id)!!.endCallReason)
    }

    @Test
    fun consultationHistoryOfThePatient() = runBlocking {
        // The patient is taken from the stored record of the first upcoming appointment, not from
        // the server.
        val patient = repository.localDataSource.getAppointment(synced().upcoming().first().appointment.id)!!.patient
        val records = SyncPatientAppointments(repository, patient)()
        assertEquals(1, records.size)
        assertTrue(records.single().appointmentDetails!!.clinicalNotes!!.endsWith("clinical-notes.pdf"))
        // One stored patient record matches this name, gender and birthdate.
        assertEquals(1, repository.localDataSource.checkPatientRecord(patient.firstName, patient.lastName, patient.gender, patient.birthdate))
        // The history source is built from the same four patient fields plus a trailing 3, and a
        // page of 3 holds the single completed record synced above.
        val history = PatientCompletedAppointmentPagingFactory(repository.localDataSource, patient.firstName, patient.lastName,
            patient.gender, patient.birthdate, 3)()
        assertEquals(records.single().id, page<AppointmentBasicEntity>(history, null, 3).data.single().appointment.id)
    }

    @Test
    fun filesAreStoredPagedAndKeepTheirDownloadState() = runBlocking {
        // The first upcoming appointment that lists attached medical files.
        val withFile = synced().upcoming().first { !it.medicalAttachedFiles.isNullOrEmpty() }.appointment.id
        val file = page<MedicalFile>(repository.getMedicalFiles(withFile), null, 10).data.single()
        assertEquals("cbc-result.pdf", file.filename)
        // Downloads the file from its remote URL and checks the PDF header.
        assertTrue(URL(repository.getMedicalFileRemoteUrl(null, file.id).fileUrl).readText().startsWith("%PDF"))
        // Records download id 7 with 10 of 20 bytes, then forces a sync, so the test shows that a
        // resync keeps the stored download state.
        repository.updateSchedule(file.id, 7L, 10, 20, "file:///downloads/cbc-result.pdf")
        repository.loadRecentVisits(doctorId, true)
        val stored = page<MedicalFile>(repository.getDownloadedMedicalFiles(withFile), null, 10).data.single()
        assertEquals(7L, stored.downloadId)
        assertEquals(20L, stored.downloadBytesTotal)
    }

    @Test
    fun icdSearchPages() {
        // An empty query lists all codes; the first page's nextKey is 2, and loading key 2 gives
        // prevKey 1, so the keys here start at 1.
        val first = page<Icd10>(repository.getIcdPagingSource(""), null, 5)
        assertEquals(5, first.data.size)
        assertEquals(2, first.nextKey)
        assertEquals(2, page<Icd10>(repository.getIcdPagingSource(""), 2, 5).prevKey?.plus(1))
        // A text query narrows the list to the single matching code.
        assertEquals(listOf("R50.9"), page<Icd10>(repository.getIcdPagingSource("fever"), null, 5).data.map { it.code })
    }

    @Test
    fun onlineStatusAndClearData() = runBlocking {
        // Both calls to remoteSync, with true and with false, return true as the second member of
        // their pair.
        assertEquals(true, repository.remoteSync(true).second)
        assertEquals(true, repository.remoteSync(false).second)
        synced()
        // After a sync, clearData empties the store, so the upcoming list reads back empty.
        repository.localDataSource.clearData()
        assertTrue(upcoming().isEmpty())
    }
}
