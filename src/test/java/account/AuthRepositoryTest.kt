package account

import app.auth.AccessTokenProvider
import app.network.auth.UserPreferences
import auth.api.EmailSignInAction
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.WEDNESDAY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ph.com.bellano.doctor.data.model.Slot
import stubs.backend.StubBackend

/**
 * AuthRepository as app/di/AppComponent.createSyncRepository and DependencyFactory build it
 * (AuthGraph), against the stub backend: one test per job, then the token and error rules they
 * rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AuthRepositoryTest {
    private lateinit var backend: StubBackend
    private lateinit var prefs: UserPreferences
    private lateinit var tokenProvider: AccessTokenProvider
    private lateinit var repository: AuthRepository
    private lateinit var graph: AuthGraph

    private val email = StubBackend.DOCTOR_EMAIL
    private val password = StubBackend.DOCTOR_PASSWORD
    private val code get() = backend.lastCode()

    @Before
    fun setUp() {
        backend = StubBackend.start()
        graph = AuthGraph(backend)
        prefs = graph.prefs
        tokenProvider = graph.tokenProvider
        repository = graph.repository
    }

    @After
    fun tearDown() {
        graph.close()
        backend.stop()
    }

    private fun accessToken() = prefs.prefs.getString("USER_ACCESS_TOKEN", "").orEmpty()

    @Test
    fun signInByGoogleToken() = runBlocking {
        val (status, _, user) = repository.login(StubBackend.GOOGLE_TOKEN)
        assertTrue(status)
        assertEquals(email, user!!.email)
        assertFalse(repository.login("not-a-google-token").status)
    }

    @Test
    fun b2cCodeExchange() = runBlocking {
        val policy = "B2C_1_Login_Doctors_AND"
        assertTrue(LookupUserLambda(repository, policy)().contains("policy_name=$policy"))
        val token = LoginLambda(repository, prefs, policy, backend.b2cCode(email))()
        assertEquals(token, accessToken())
        assertEquals(StubBackend.DOCTOR_USER_ID, repository.refreshData()!!.id)
    }

    @Test
    fun signUpAndEmailCode() = runBlocking {
        val signUp = repository.signIn(ChangePasswordLambda(repository, "new.doctor@example.com", "Passw0rd!", "Passw0rd!"))
        assertTrue(signUp.message, signUp.status)
        assertEquals("Email is already registered.", repository.signIn(ChangePasswordLambda(repository, email, password, password)).message)
        val (status, message, user) = repository.verifySignUp(signUp.userId, code)
        assertTrue(message, status)
        assertEquals("new.doctor@example.com", user!!.email)
        assertFalse(user.isDoctorsRegistered)
    }

    @Test
    fun emailAndPhoneVerificationCodes() = runBlocking {
        repository.login(email = email, password = password)
        assertTrue(repository.sendVerificationEmail("maria.santos@example.com").status)
        assertEquals("maria.santos@example.com", repository.verifyOtp(code).user!!.email)
        assertEquals("maria.santos@example.com", repository.currentUser.email)
        assertEquals(60L, repository.resendCode("+63", "9179998888", "PH").remainingTimeToResend)
        assertFalse(repository.verifyEmailCode("000000").status)
        assertEquals("+639179998888", repository.verifyEmailCode(code).user!!.phoneNumber)
    }

    @Test
    fun forgotAndChangePassword() = runBlocking {
        assertEquals(true to "Success forgot password.", ResendCodeLambda(repository, email)())
        assertFalse(repository.forgotPassword("nobody@example.com").first)
        val reset = repository.resetPassword(email, "NewPassw0rd!", "NewPassw0rd!")
        assertTrue(reset.message, reset.status)
        assertFalse(repository.login(email = email, password = password).status)
        assertTrue(repository.login(email = email, password = "NewPassw0rd!").status)
    }

    @Test
    fun currentUserFlowAndRefresh() = runBlocking {
        val tokens = backend.issueTokens(email)
        prefs.saveTokens(tokens[0], tokens[1])
        val emitted = async(Dispatchers.Default) { repository.userFlow.first() }
        while (prefs.userEvents.subscriptionCount.value == 0) Thread.sleep(10)
        assertEquals(StubBackend.DOCTOR_USER_ID, repository.refreshData()!!.id)
        assertEquals(StubBackend.DOCTOR_USER_ID, emitted.await()!!.id)
        // The user's tax files are stored in the database.
        assertEquals(2, repository.doctorLocalDataSource.countTaxFiles().first())
        // Slots are stored as a set, so their order is not kept.
        assertEquals(setOf(Slot(MONDAY, 540, 720), Slot(WEDNESDAY, 780, 1020), Slot(FRIDAY, 540, 720)),
            repository.currentUser.appointmentSlots.toSet())
    }

    @Test
    fun configurationAndStreamToken() = runBlocking {
        backend.setMaintenance(true)
        val config = RefreshLambda(repository)()!!
        assertTrue(config.isMaintenance)
        backend.setForceUpdate(true)
        assertEquals(249, repository.refresh()!!.majorBuildNumber)
        repository.login(email = email, password = password)
        assertTrue(FetchTokenLambda(repository)()!!.startsWith("stream-"))
    }

    @Test
    fun deleteAccount() = runBlocking {
        repository.login(email = email, password = password)
        val (blocked, message, appointments) = repository.deleteAccount()
        assertFalse(blocked)
        assertTrue(message.startsWith("You still have upcoming appointments"))
        assertTrue(appointments.isNotEmpty() && appointments.all { it.date != null })
        val signUp = repository.signIn(ChangePasswordLambda(repository, "leaving@example.com", "Passw0rd!", "Passw0rd!"))
        repository.verifySignUp(signUp.userId, code)
        assertEquals(Triple(true, "Account deleted.", emptyList<Any>()), repository.deleteAccount())
        assertNull(backend.userJson("leaving@example.com"))
    }

    @Test
    fun expiredTokenIsRefreshedOnce() = runBlocking {
        backend.setAccessTokenLifetimeSeconds(-120)
        val (token, refreshToken) = repository.remoteDataSource.getToken(EmailSignInAction(repository.remoteDataSource, email, password))
        prefs.saveTokens(token!!, refreshToken!!)
        assertFalse(AccessTokenProvider.isValidToken(token))
        backend.setAccessTokenLifetimeSeconds(3600)
        assertEquals(StubBackend.DOCTOR_USER_ID, repository.refreshData()!!.id)
        assertEquals(1, backend.requests("bellano/auth/token/refresh").size)
        assertNotEquals(token, accessToken())
        assertTrue(AccessTokenProvider.isValidToken(accessToken()))
    }

    @Test
    fun failedRefreshEndsTheSession() = runBlocking {
        var expired = 0
        tokenProvider.onSessionExpired = { expired++ }
        backend.setAccessTokenLifetimeSeconds(-120)
        val (status, message, _) = repository.login(email = email, password = password)
        assertFalse(status)
        assertEquals("Failed to fetch user info.", message)
        assertTrue(expired > 0)
        assertEquals(1, backend.requests("bellano/auth/token/refresh").size)
        assertEquals("", accessToken())
    }
}
