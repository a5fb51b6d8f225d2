/*
 * Runs CmsRepository, stored specializations plus the OnboardingApi remote source, against a
 * StubSession. One test reads the server's lists of specialties, hospitals, associations, chat
 * config and banners, and checks that specializations are stored. The other reads lists that the
 * code returns without a server call.
 */
package cms

import app.data.sync.StubSession
import app.onboarding.remote.OnboardingApi
import app.onboarding.remote.OnboardingRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import specialization.AppointmentCountProvider

/**
 * The CMS repository as AppComponentImpl.createSyncRepository builds it (the stored
 * specializations over AppDatabase, the OnboardingApi client from syncApiClientProvider).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CmsRepositoryTest {
    private lateinit var session: StubSession
    private lateinit var repository: CmsRepository

    @Before
    fun setUp() {
        session = StubSession()
        repository = CmsRepository(
            AppointmentCountProvider(session.database),
            OnboardingRemoteDataSource(session.webClient(OnboardingApi::class.java))
        )
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun listsComeFromTheServerAndSpecializationsAreStored() = runBlocking {
        // Fetching the six specialties also stores them, so the lookup by "spec-card" below finds
        // one.
        val fetched = repository.getSpecialties()
        assertEquals(6, fetched.size)
        assertEquals("Cardiology", repository.localDataSource.findSpecialization("spec-card")!!.label)
        // The stored list comes back sorted by label, the same order as the fetched list once it
        // is sorted.
        assertEquals(fetched.sortedBy { it.label }, repository.getSpecialtyList())
        assertEquals("St. Luke's Medical Center", repository.getHospitals().first().name)
        assertEquals(3, repository.getMedicalAssociations().size)
        // The delta of 0.0 requires an exact booking fee of 50.0.
        assertEquals(50.0, repository.getChatConfig()!!.bookingFee, 0.0)
        assertEquals(listOf("url", "deeplink"), repository.getBanners().map { it.actionType })
    }

    @Test
    fun listsWithoutAnEndpointAreSortedByName() {
        // hmoList and languageList are not suspend functions, so this test needs no runBlocking;
        // both lists come sorted by name.
        assertEquals("Asian life", repository.hmoList().first().name)
        assertEquals("Yakan", repository.languageList().last().name)
    }
}
