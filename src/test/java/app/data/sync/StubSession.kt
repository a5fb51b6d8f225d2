/*
 * Builds, once for each repository test, a signed-in environment: a started StubBackend, the
 * application, Moshi, UserPreferences, an encrypted Room database and a token provider. Property
 * initializers and the init block run in textual order, so the backend and interceptor exist
 * before the init block publishes the address and builds the rest. The tokens are saved last.
 * webClient then makes authenticated clients for any API interface. close() must run after each
 * test to release the database, stop the server and clear the property.
 */
package app.data.sync

import androidx.room.Room
import api.ApiServiceHolder
import api.RefreshTokenApi
import app.auth.AccessTokenProvider
import app.auth.TokenAuthenticator
import app.coroutine.ApiClient
import app.network.AuthInterceptor
import app.network.BackendUrl
import app.network.SubscriptionKeyInterceptor
import app.network.auth.UserPreferences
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
 * The stub backend with the seeded doctor signed in, and the providers app/di/DependencyFactory
 * gives the repositories (by index), for the repository tests.
 */
class StubSession {
    val backend: StubBackend = StubBackend.start()
    val app = RuntimeEnvironment.getApplication()
    val moshi: Moshi // 9
    val prefs: UserPreferences // 10
    val database: AppDatabase // 12
    private val subscriptionKeyInterceptor = SubscriptionKeyInterceptor() // 8
    private val tokenProvider: AccessTokenProvider // 5

    init {
        // Published before any client is built here or in webClient; close() clears it.
        System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
        AndroidKeyStoreProvider.install()
        moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        prefs = UserPreferences(app)
        // The refresh client passes null for both the authenticator and the auth interceptor, so
        // refresh requests carry only the subscription key.
        val refreshTokenApiClient = ApiClient(RefreshTokenApi::class.java, BackendUrl.of(APP_URL), moshi, null, null, subscriptionKeyInterceptor) // 7
        tokenProvider = AccessTokenProvider(ApiServiceHolder(refreshTokenApiClient), prefs)
        database = Room.databaseBuilder(app, AppDatabase::class.java, "healthPortalDb")
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("0123456789abcdef".toCharArray())))
            .addTypeConverter(UploadFileParser(moshi))
            .addTypeConverter(ArticleCategoryParser(moshi))
            .fallbackToDestructiveMigration()
            .build()
        // The stub issues an access token and a refresh token for the seeded doctor; storing them
        // makes every webClient start out signed in.
        val (token, refreshToken) = backend.issueTokens(StubBackend.DOCTOR_EMAIL)
        prefs.saveTokens(token, refreshToken)
    }

    /** The authenticated "web" client of an API, as the providers at 20, 31, 32, 34 and 36 build it. */
    fun webClient(service: Class<*>, url: String = WEB_URL, withSubscriptionKey: Boolean = true) = ApiClient(
        service,
        BackendUrl.of(url),
        moshi,
        TokenAuthenticator(tokenProvider),
        AuthInterceptor(tokenProvider),
        if (withSubscriptionKey) subscriptionKeyInterceptor else null,
    )

    /**
     * The database is closed before the server stops, and the address property is cleared last, so
     * the next session can publish its own.
     */
    fun close() {
        database.close()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    companion object {
        /**
         * webClient defaults to this web path, while the refresh client above uses APP_URL.
         */
        const val APP_URL = "https://gateway.health-portal.example/api/v2/app/"
        const val WEB_URL = "https://gateway.health-portal.example/api/v2/web/"
    }
}
