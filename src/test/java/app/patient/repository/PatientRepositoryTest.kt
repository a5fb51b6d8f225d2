/*
 * Runs PatientRepository, a local patient source over the session's database plus the PatientApi
 * remote source, against a StubSession. One test fetches, syncs and saves a seeded patient and
 * checks that each step is also stored locally. The other test walks the QR access calls on the
 * remote source while the stub's grant state changes between them. Each test gets a new session,
 * closed in tearDown.
 */
package app.patient.repository

import app.data.sync.StubSession
import doctor.patient.remote.PatientApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.PatientRemoteDataSource
import stubs.backend.StubBackend
import app.article.flow.PatientRepository as PatientLocalSource

/**
 * PatientRepository as AppComponentImpl.createUserRepository builds it (the local source over
 * AppDatabase, the PatientApi client from patientApiClientProvider).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PatientRepositoryTest {
    private lateinit var session: StubSession
    private lateinit var repository: PatientRepository

    @Before
    fun setUp() {
        session = StubSession()
        repository = PatientRepository(
            PatientLocalSource(session.database),
            PatientRemoteDataSource(session.webClient(PatientApi::class.java))
        )
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun aPatientIsFetchedStoredSyncedAndUpdated() = runBlocking {
        // The first patient the stub seeded.
        val id = session.backend.patientIds().first()
        val fetched = repository.fetchPatient(id)!!
        // Stored on the first fetch: the local source now answers on its own.
        assertEquals(fetched.firstName, repository.localDataSource.getPatientEntity(id)!!.firstName)

        // The local record first, then the medical record from the server, stored with it.
        val emitted = flow(PatientSyncFlow(repository, id, StubBackend.DOCTOR_ID)).toList()
        // Two emissions: the stored record first, then the one that includes the server's medical
        // record.
        assertEquals(2, emitted.size)
        assertEquals("Penicillin", emitted[1].allergies.single().substance)
        assertEquals("Teacher", emitted[1].occupations.single().occupation)
        assertNotNull(repository.localDataSource.getPatient(id))

        // searchPatient sends the new last name and suffix and returns the saved patient; the
        // fetch that follows shows the server kept the change.
        val saved = repository.searchPatient(id, fetched.firstName, "", "Dela Cruz", "Jr.", null)!!
        assertEquals("Dela Cruz", saved.lastName)
        assertEquals("Dela Cruz", repository.fetchPatient(id)!!.lastName)
    }

    @Test
    fun qrAccessIsRequestedAndCancelled() = runBlocking {
        val id = session.backend.patientIds().first()
        assertEquals(false, repository.remoteDataSource.verifyPatient(id)) // asked; not yet granted
        // The stub grants access only here, so verifyPatient turns from false to true.
        session.backend.grantQrAccess(id)
        assertEquals(true, repository.remoteDataSource.verifyPatient(id))
        // The first checkExists answers true and a repeated call answers false.
        assertTrue(repository.remoteDataSource.checkExists(id)!!)
        assertEquals(false, repository.remoteDataSource.checkExists(id))
    }
}
