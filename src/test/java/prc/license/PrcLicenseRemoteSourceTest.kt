/*
 * Reads a licence from a photo URL through PrcLicenseRemoteSource, built over a StubSession web
 * client for PrcAnalyzeService without a subscription key. It checks the name, registration number
 * and both dates it returns. The session is closed after each test.
 */
package prc.license

import app.data.sync.StubSession
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The licence reader over the client DependencyFactory builds at 35 (no subscription-key
 * interceptor; the key goes in the call's header).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PrcLicenseRemoteSourceTest {
    private val session = StubSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun theLicenceIsReadFromTheAnalysis() = runBlocking {
        val source = PrcLicenseRemoteSource(
            session.webClient(PrcAnalyzeService::class.java, "https://form-recognizer.health-portal.example/", withSubscriptionKey = false)
        )
        // The !! fails the test when the reader returns no licence.
        val license = source.analyzeLicense("https://files.example/prc.png")!!
        assertEquals("MARIA", license.firstName)
        assertEquals("0123456", license.registrationNumber)
        assertEquals(LocalDate.of(2027, 4, 12), license.validUntil)
        assertEquals(LocalDate.of(2012, 6, 1), license.registrationDate)
    }
}
