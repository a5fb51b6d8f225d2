/*
 * Runs DataRepository, built from the stored records, the doctor remote source and the statistics
 * preferences, against a StubSession. It covers leaves, attendance, referrals, statistics,
 * subscription status, uploads and schedule slots. Tests sync with insertRecords or
 * insertAllRecords and then read the store through paging factories via firstPage. Each test gets
 * its own session, which tearDown closes.
 */
package app.data.sync

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.entity.LeaveEntity
import app.entity.ReferralEntity
import app.mapping.ClinicRecordRepository
import app.mapping.LeavePagingFactory
import app.mapping.StatisticsPreferences
import app.mapping.TaxReferralPagingFactory
import app.remote.doctor.DoctorApi
import app.remote.doctor.DoctorRemoteDataSource
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ph.com.bellano.doctor.data.model.Slot

/**
 * DataRepository as AppComponentImpl.getAuthRepository builds it, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DataRepositoryTest {
    private lateinit var session: StubSession
    private lateinit var repository: DataRepository

    @Before
    fun setUp() {
        session = StubSession()
        // Every remote call goes through the session's authenticated web client for DoctorApi.
        repository = DataRepository(
            ClinicRecordRepository(session.database),
            DoctorRemoteDataSource(session.webClient(DoctorApi::class.java)),
            StatisticsPreferences(session.app)
        )
    }

    @After
    fun tearDown() = session.close()

    /** The first page of a fresh source, as Pager takes a new one from the factory when a source is invalidated. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> firstPage(factory: () -> Any): List<T> = runBlocking {
        var result: PagingSource.LoadResult<Int, T>
        do {
            result = (factory() as PagingSource<Int, T>).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } while (result is PagingSource.LoadResult.Invalid)
        (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun leavesAreFetchedStoredPagedAndRequested() = runBlocking {
        repository.insertRecords(1)
        // Only leaves with the "approved" status; the seed has one vacation leave.
        val stored = firstPage<LeaveEntity>(LeavePagingFactory(null, repository.localDataSource, "approved"))
        assertEquals(listOf("vacationLeave"), stored.map { it.type })
        assertEquals("Family trip", repository.getLeaveDetail(stored[0].id)!!.reason)
        // pagedByStatus returns a flow, and its first emission must not be null.
        assertNotNull(repository.pagedByStatus("", PagingConfig(5), null).first())

        // The request starts ten days ahead and covers two days.
        val start = LocalDate.now().plusDays(10)
        val (sent, message) = repository.createLeaveRequest("sickLeave", start, start.plusDays(1), "Flu", emptyList())
        assertTrue(message, sent)
        // The same days again: the server's error envelope becomes the exception's message.
        val error = runCatching { repository.createLeaveRequest("sickLeave", start, start, "Flu", emptyList()) }.exceptionOrNull()
        assertEquals("You already have a leave request on these dates.", error?.message)
        repository.insertRecords(1)
        // After another sync, the null status filter lists both the seeded leave and the new one.
        assertEquals(2, firstPage<LeaveEntity>(LeavePagingFactory(null, repository.localDataSource, null)).size)
    }

    @Test
    fun clockInAndOutAreStoredAsAttendance() = runBlocking {
        // Clocking in with true stores an attendance time; clocking out with false closes it.
        assertTrue(repository.syncPending(true))
        assertNotNull(repository.localDataSource.getLatestAttendanceTime())
        assertTrue(repository.syncPending(false))
        val week = repository.getAttendance(LocalDate.now().minusDays(6), LocalDate.now())
        // Over the last seven days the store holds 4 attendance records, each with a time out.
        assertEquals(4, week.size)
        assertTrue(week.all { it.timeOut != null })
    }

    @Test
    fun referralsDoctorsAndReferring() = runBlocking {
        repository.insertAllRecords(1)
        val referrals = firstPage<ReferralEntity>(TaxReferralPagingFactory(null, repository.localDataSource, 1))
        assertEquals("Dr. Jose Reyes", referrals.single().referredDoctorName)
        assertEquals("Cardiology", repository.getReferralDetail(referrals[0].id)!!.referredToSpecialty)

        // Lists doctors of the "spec-card" specialization for the "Specialist" type; the first one
        // is the referral target.
        val doctors = repository.getDoctors("spec-card", "Specialist")
        assertTrue(doctors.isNotEmpty())
        val doctor = doctors.first()
        // An appointment the stub seeded for the signed-in doctor.
        val appointmentId = session.backend.appointmentIds(stubs.backend.StubBackend.DOCTOR_EMAIL).first()
        // zendeTra takes the appointment, the referral type, texts, and the chosen doctor's email,
        // full name and specialty. It returns a (success, message) pair, and the message becomes
        // the assertion's failure text.
        val (referred, message) = repository.remoteDataSource.zendeTra(
            appointmentId, "Specialist", "Work-up", "Chest pain", "BP high", doctor.email, doctor.getFullName(), "Cardiology"
        )
        assertTrue(message, referred)
        // A resync stores the new referral next to the seeded one, 2 in all.
        repository.insertAllRecords(1)
        assertEquals(2, firstPage<ReferralEntity>(TaxReferralPagingFactory(null, repository.localDataSource, 1)).size)
    }

    @Test
    fun statisticsSubscriptionStatusUploadsAndSlots() = runBlocking {
        // Remote statistics for a period other than this month: at least one consultation and
        // exactly one leave.
        val stats = repository.transactions(isThisMonth = false).first()
        assertTrue(stats.totalConsultations > 0)
        assertEquals(1, stats.totalLeaveCount)
        // The cached statistics come first, then the remote ones once stored.
        val cached = StatisticSyncFlow(repository).statistics.first()
        // The cached statistics come before any remote ones are stored, so they are zero.
        assertEquals(0, cached.totalConsultations)
        assertEquals(0, repository.taxes(count = true).first())

        val subscription = repository.fetchRemote()!!
        assertFalse(subscription.hasActiveSubscription)
        assertTrue(repository.getDoctor().first()!!.onFreeTrial())
        // sendStatus(false) answers true with an empty message.
        assertEquals(true to "", repository.sendStatus(false))

        // A three-byte temporary file; the upload returns a path under "uploads/".
        val file = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(repository.remoteDataSource.uploadImage(file).startsWith("uploads/"))
        // Start and end are given as 9 * 60 and 12 * 60 (540 and 720), and the server must return
        // the slot unchanged.
        val saved = repository.remoteDataSource.saveSlots(listOf(Slot(DayOfWeek.MONDAY, 9 * 60, 12 * 60)))
        assertEquals(listOf(Slot(DayOfWeek.MONDAY, 9 * 60, 12 * 60)), saved)
    }
}
