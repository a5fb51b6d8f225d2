package account

import androidx.room.Room
import api.ApiServiceHolder
import api.RefreshTokenApi
import app.analytics.SmartechUserTracker
import app.auth.AccessTokenProvider
import app.auth.TokenAuthenticator
import app.coroutine.ApiClient
import app.feature.FeatureManager
import app.hilt.store.CountryCodeRepository
import app.mapping.ClinicRecordRepository
import app.network.AuthInterceptor
import app.network.BackendUrl
import app.network.SubscriptionKeyInterceptor
import app.network.auth.UserPreferences
import app.network.client.SdkLauncher
import auth.api.AuthApi
import auth.api.AuthRemoteDataSource
import auth.api.EmailSignInAction
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converters.ArticleCategoryParser
import converters.UploadFileParser
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.WEDNESDAY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreProvider

/**
 * AuthRepository as app/di/AppComponent.createSyncRepository and DependencyFactory build it,
 * against the stub backend: one test per job, then the token and error rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AuthRepositoryTest {
    private lateinit var backend: StubBackend
    private lateinit var prefs: UserPreferences
    private lateinit var tokenProvider: AccessTokenProvider
    private lateinit var repository: AuthRepository

    private val email = StubBackend.DOCTOR_EMAIL
    private val password = StubBackend.DOCTOR_PASSWORD
    private val code = StubBackend.VERIFICATION_CODE

    @Before
    fun setUp() {
        backend = StubBackend.start()
        System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        // The providers DependencyFactory gives, by index.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build() // 9
        val subscriptionKeyInterceptor = SubscriptionKeyInterceptor() // 8
        prefs = UserPreferences(app) // 10
        val appUrl = BackendUrl.of("https://gateway.health-portal.example/api/v2/app/")
        val refreshTokenApiClient = ApiClient(RefreshTokenApi::class.java, appUrl, moshi, null, null, subscriptionKeyInterceptor) // 7
        tokenProvider = AccessTokenProvider(ApiServiceHolder(refreshTokenApiClient), prefs) // 6, 5
        val apiClient = ApiClient(AuthApi::class.java, appUrl, moshi, TokenAuthenticator(tokenProvider), // 3, 4
            AuthInterceptor(tokenProvider), subscriptionKeyInterceptor) // 11
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "healthPortalDb") // 12
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("0123456789abcdef".toCharArray())))
            .addTypeConverter(UploadFileParser(moshi))
            .addTypeConverter(ArticleCategoryParser(moshi))
            .fallbackToDestructiveMigration()
            .build()
        // AppComponent.createSyncRepository
        repository = AuthRepository(AuthRemoteDataSource(apiClient), prefs, ClinicRecordRepository(database),
            SdkLauncher(app), SmartechUserTracker(app, countryCodeRepository()), FeatureManager())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * CountryCodeRepository(context) reads the asset data/country_codes.json, which the project
     * does not hold yet; the tracker gets one with no countries (its lookups then fall back).
     */
    private fun countryCodeRepository(): CountryCodeRepository = runCatching { CountryCodeRepository(RuntimeEnvironment.getApplication()) }
        .getOrElse {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CountryCodeRepository::class.java) as CountryCodeRepository
        }

    private fun accessToken() = prefs.prefs.getString("USER_ACCESS_TOKEN", "").orEmpty()

    @Test
    fun signInByEmail() = runBlocking {
        val (status, message, user) = repository.login(email = email, password = password)
        assertTrue(message, status)
        assertEquals(StubBackend.DOCTOR_USER_ID, user!!.id)
        assertEquals(StubBackend.DOCTOR_ID, repository.currentUser.otherUserId)
        assertEquals("Maria", repository.getCurrentUser().firstName)
        assertTrue(repository.currentUser.isDoctorsRegistered)
        assertTrue(AccessTokenProvider.isValidToken(accessToken()))
    }

    @Test
    fun errorEnvelopeIsTheMessage() = runBlocking {
        val (status, message, user) = repository.login(email = email, password = "wrong")
        assertFalse(status)
        assertEquals("Invalid email or password.", message)
        assertNull(user)
        assertEquals("", accessToken())
    }

    @Test
    fun signInByMobileNumberAndCode() = runBlocking {
        val request = repository.signIn("+63", StubBackend.DOCTOR_PHONE, "PH")
        assertTrue(request.message, request.status)
        assertEquals(StubBackend.DOCTOR_USER_ID, request.userId)
        assertEquals(60L, request.remainingTimeToResend)
        assertFalse(repository.verifySignIn(request.userId, "000000").status)
        val (status, message, user) = repository.verifySignIn(request.userId, code)
        assertTrue(message, status)
        assertEquals(email, user!!.email)
    }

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
    fun logout() = runBlocking {
        repository.login(email = email, password = password)
        LogoutLambda(repository)()
        assertEquals(1, backend.requests("medapp/auth/logout").size)
        assertEquals("", accessToken())
        assertEquals("", repository.currentUser.id)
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
