/*
 * Builds AuthRepository and everything under it for Robolectric tests, with the app's URLs pointed
 * at the stub backend. The init block runs in dependency order: URL property and keystore provider
 * first, then Moshi, the subscription key interceptor, preferences, the refresh-token client, the
 * token provider, the authenticated API client and the database, and finally the repository from
 * those parts. The fields expose the preferences, token provider and database so tests can seed or
 * read stored tokens and query local storage directly. Call close after each test so the next
 * graph starts with a fresh database handle and no leftover URL property.
 */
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converters.ArticleCategoryParser
import converters.UploadFileParser
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.robolectric.RuntimeEnvironment
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreProvider

/**
 * AuthRepository and what it stands on, built as app/di/DependencyFactory (by provider index) and
 * AppComponent.createSyncRepository build them, with the app's URLs pointed at [backend].
 */
class AuthGraph(backend: StubBackend) {
    val prefs: UserPreferences
    val tokenProvider: AccessTokenProvider
    val repository: AuthRepository
    val database: AppDatabase

    init {
        // Set before any client below is built; close clears it again, so each graph gets its own
        // stub backend's base URL.
        System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        // The providers DependencyFactory gives, by index.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build() // 9
        val subscriptionKeyInterceptor = SubscriptionKeyInterceptor() // 8
        // Tests read and write tokens through this same instance, so what they store is what the
        // token provider sees.
        prefs = UserPreferences(app) // 10
        val appUrl = BackendUrl.of("https://gateway.health-portal.example/api/v2/app/")
        // The two nulls sit where the auth client below takes its authenticator and auth
        // interceptor, so token refresh calls go out with only the subscription key interceptor.
        val refreshTokenApiClient = ApiClient(RefreshTokenApi::class.java, appUrl, moshi, null, null, subscriptionKeyInterceptor) // 7
        // The same provider is shared by the authenticator and the interceptor below, so a
        // refreshed token is seen by both.
        tokenProvider = AccessTokenProvider(ApiServiceHolder(refreshTokenApiClient), prefs) // 6, 5
        // One Moshi and one subscription key interceptor instance serve both clients.
        val apiClient = ApiClient(AuthApi::class.java, appUrl, moshi, TokenAuthenticator(tokenProvider), // 3, 4
            AuthInterceptor(tokenProvider), subscriptionKeyInterceptor) // 11
        // Both type converters use the same Moshi as the API clients;
        // fallbackToDestructiveMigration drops and recreates the schema on a version mismatch
        // instead of failing.
        database = Room.databaseBuilder(app, AppDatabase::class.java, "healthPortalDb") // 12
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("0123456789abcdef".toCharArray())))
            .addTypeConverter(UploadFileParser(moshi))
            .addTypeConverter(ArticleCategoryParser(moshi))
            .fallbackToDestructiveMigration()
            .build()
        // AppComponent.createSyncRepository
        repository = AuthRepository(AuthRemoteDataSource(apiClient), prefs, ClinicRecordRepository(database),
            SdkLauncher(app), SmartechUserTracker(app, countryCodeRepository()), FeatureManager())
    }

    /** Closes the database and lets the app's URLs be the given ones again. */
    fun close() {
        // Closed first, while the property is still set, then the URL property is removed.
        database.close()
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
}
