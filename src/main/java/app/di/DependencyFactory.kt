/*
 * Builds a set of objects that the app's dependency component hands out, with one provider class
 * serving all of them: each DependencyFactory is created with the component and a fixed index, and
 * get() switches on that index to construct one kind of object. Dependencies are pulled back out
 * of the component's own providers and context holder, so building one object can recursively
 * request others. Eight indices build ApiClient instances that differ only in service interface,
 * base address and which of the authenticator, auth interceptor and subscription-key interceptor
 * they receive. Index 12 also creates and persists the encryption passphrase for the local Room
 * database.
 */
package app.di

import app.appointment.ApplicationHelper
import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.room.Room
import androidx.work.WorkManager
import app.onboarding.remote.OnboardingApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.google.firebase.messaging.FirebaseMessaging
import app.mixed.ValueHolder
import app.network.api.CrashlyticsUserData
import converters.ArticleCategoryParser
import converters.UploadFileParser
import app.security.AppointmentPrefs
import app.coroutine.ApiClient
import app.auth.AccessTokenProvider
import app.auth.TokenAuthenticator
import app.common.api.FeatureFlagPreferences
import api.ApiServiceHolder
import api.RefreshTokenApi
import java.security.SecureRandom
import javax.inject.Provider
import app.feature.FeatureManager
import app.network.AuthInterceptor
import app.network.SubscriptionKeyInterceptor
import app.analytics.SmartechUserTracker
import app.network.client.SdkLauncher
import app.mapping.StatisticsPreferences
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import app.remote.doctor.DoctorApi
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import ph.com.bellano.doctor.worker.AppWorkerFactory
import prc.license.PrcAnalyzeService
import app.data.remote.AppointmentApi
import doctor.patient.remote.PatientApi
import app.hilt.store.AppForegroundTracker
import app.hilt.store.CountryCodeRepository
import app.hilt.store.SystemNotifier
import app.analytics.core.RootDetector
import analytics.AdjustHelper
import article.remote.ArticleApi
import app.analytics2.AnalyticsPrefs
import app.network.auth.UserPreferences
import auth.api.AuthApi

/**
 * providerIndex must be one of 0 through 37; it is fixed at construction, so one instance always
 * produces the same kind of object, and any other value only fails when get() is called, with an
 * AssertionError carrying the index.
 */
class DependencyFactory(
    private val component: AppComponent,
    private val providerIndex: Int,
) : Provider<Any> {
    /**
     * Constructs a new object on each call and caches nothing, so any reuse of instances must come
     * from whatever wraps this provider in the component.
     */
    override fun get(): Any {
        return when (providerIndex) {
            0 -> {
                // All four arguments are resolved from the component before the factory is built,
                // so a failure in any of those dependencies surfaces here, when the worker factory
                // is first requested.
                val systemNotifier = component.systemNotifier.get()
                val authRepository = AppComponent.createSyncRepository(component)
                val appointmentRepository = component.createRemoteRepository()
                val featureFlagData = component.featureFlagDataProvider.get()
                AppWorkerFactory(systemNotifier, authRepository, appointmentRepository, featureFlagData)
            }

            1 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                val notificationManager = component.notificationManager.get()
                SystemNotifier(notificationManager)
            }

            2 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                // The string is the platform's notification service name, the same value as
                // Context.NOTIFICATION_SERVICE.
                val notificationManager = context.getSystemService("notification") as NotificationManager
                ApplicationHelper.requireNonNull(notificationManager)
                notificationManager
            }

            3 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                // This client and those at 20, 31, 32, 34 and 36 carry the authenticator, the auth
                // interceptor and the subscription key interceptor; this one targets AuthApi on
                // the gateway's app base path, which it shares with the refresh client at 7.
                ApiClient(
                    AuthApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/app/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            // The authenticator here and the interceptor at 11 both draw on
            // component.accessTokenProvider, so retries after an auth failure and ordinary
            // requests use the same token source.
            4 -> TokenAuthenticator(component.accessTokenProvider.get())
            5 -> {
                val apiServiceHolder = component.apiServiceHolder.get()
                val userEncryptedData = component.userEncryptedData.get()
                // The token provider combines the refresh service holder with the stored user
                // data; that stored user data also feeds CrashlyticsUserData at 25.
                AccessTokenProvider(apiServiceHolder, userEncryptedData)
            }

            // The refresh API goes through the client at 7, which has no authenticator, so building
            // the authenticated client at 3 does not need itself.
            6 -> ApiServiceHolder(component.refreshTokenApiClient.get())

            // Shares the app base path with the AuthApi client at 3 but not its token handling;
            // only the subscription key interceptor is attached.
            7 -> {
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                ApiClient(
                    RefreshTokenApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/app/"),
                    moshi,
                    null,
                    null,
                    subscriptionKeyInterceptor,
                )
            }

            8 -> SubscriptionKeyInterceptor()
            9 -> {
                // KotlinJsonAdapterFactory lets Moshi build adapters by reflection for Kotlin
                // classes, honouring constructor defaults and non-null property types; the
                // component's moshi is read by all eight clients and by both converters at 14 and
                // 15.
                val builder = Moshi.Builder()
                builder.add(KotlinJsonAdapterFactory())
                builder.build()
            }

            10 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                UserPreferences(context)
            }

            11 -> AuthInterceptor(component.accessTokenProvider.get())
            12 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                val appointmentPrefs = component.appointmentPrefs.get()
                val uploadFileParser = component.uploadFileParser.get()
                val articleCategoryParser = component.articleCategoryParser.get()
                // The file name is the same on every launch, so the passphrase chosen below must
                // also stay the same or the existing encrypted file cannot be opened.
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "healthPortalDb")
                val sharedPreferences = appointmentPrefs.preferences
                // A missing key and a stored null both collapse to the empty string, so either one
                // sends control into the key-generation branch.
                val storedKey = sharedPreferences.getString("DB_KEY", "") ?: ""
                val passphrase: CharArray = if (storedKey.isNotEmpty()) {
                    storedKey.toCharArray()
                } else {
                    // First launch: create a random database passphrase and persist it
                    val randomBytes = ByteArray(32)
                    // getInstanceStrong uses the platform's strongest configured random source and
                    // may block while gathering entropy, which only happens when no key is stored
                    // yet.
                    SecureRandom.getInstanceStrong().nextBytes(randomBytes)
                    // Each byte becomes two lowercase hex digits, with negative bytes read as
                    // unsigned, so 32 bytes yield a 64-character key; for example bytes 10 and -1
                    // give "0a" and "ff".
                    val newKey = randomBytes.joinToString("") { "%02x".format(it) }
                    val editor = sharedPreferences.edit()
                    editor.putString("DB_KEY", newKey)
                    // commit writes synchronously, so the key is stored before the database is
                    // first opened with it, and a later launch reads the same key from the first
                    // branch.
                    editor.commit()
                    newKey.toCharArray()
                }
                // SQLCipher turns the characters into the byte key, and SupportFactory makes Room
                // open the file through SQLCipher rather than plain SQLite.
                val bytes = SQLiteDatabase.getBytes(passphrase)
                builder.openHelperFactory(SupportFactory(bytes))
                // The converters are registered as ready-made instances from the component rather
                // than created by Room; fallbackToDestructiveMigration lets Room drop and recreate
                // tables when a schema version has no migration path, discarding the stored rows.
                val database = builder.addTypeConverter(uploadFileParser)
                    .addTypeConverter(articleCategoryParser)
                    .fallbackToDestructiveMigration()
                    .build()
                ApplicationHelper.requireNonNull(database)
                database
            }

            13 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                AppointmentPrefs(context)
            }

            14 -> UploadFileParser(component.moshi.get())
            15 -> ArticleCategoryParser(component.moshi.get())
            16 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                // The cast requires the context holder to hold the Application itself; any other
                // Context throws ClassCastException here, and the same holds at 17 and 26.
                SdkLauncher(context as Application)
            }

            17 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                val countryCodeRepository = component.countryCodeRepositoryProvider.get()
                // Pairs the Application with the country code repository taken from the
                // component's provider.
                SmartechUserTracker(context as Application, countryCodeRepository)
            }

            18 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                CountryCodeRepository(context)
            }

            19 -> FeatureManager()
            20 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                // This and the other web base path clients at 31, 32, 34 and 36 share identical
                // token and key handling; only the service interface changes.
                ApiClient(
                    AppointmentApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            21 -> {
                val featureFlagPreferences = component.featureFlagPreferencesProvider.get()
                // A null from the wrapped provider is turned into a NullPointerException with this
                // message rather than being handed to callers.
                if (featureFlagPreferences == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                featureFlagPreferences
            }

            22 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                val authRepository = AppComponent.createSyncRepository(component)
                // Built from the context and a repository made by the same createSyncRepository
                // call that index 0 uses.
                FeatureFlagPreferences(context, authRepository)
            }

            23 -> {
                val workManager = component.workManagerProvider.get()
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                val smartechUserTracker = component.smartechUserTrackerProvider.get()
                // A new AnalyticsPrefs is created on each call and stored in a ValueHolder, which
                // AppForegroundTracker receives alongside the work manager and feature flag data.
                val analyticsReporting = AnalyticsPrefs(context, smartechUserTracker)
                val appsAnalytics = ValueHolder()
                appsAnalytics.a = analyticsReporting
                val featureFlagData = component.featureFlagDataProvider.get()
                AppForegroundTracker(workManager, appsAnalytics, featureFlagData)
            }

            24 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                // WorkManager.getInstance returns the process-wide instance, so repeated calls of
                // this index hand back that same object.
                val workManager = WorkManager.getInstance(context)
                ApplicationHelper.requireNonNull(workManager)
                workManager
            }

            // Reads the same stored user data as the token provider at 5.
            25 -> CrashlyticsUserData(component.userEncryptedData.get())
            26 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                AdjustHelper(context as Application)
            }

            27 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                RootDetector(context)
            }

            28 -> {
                // CookieManager is a process-wide singleton, so this index returns the shared
                // cookie store rather than a new one.
                val cookieManager = CookieManager.getInstance()
                ApplicationHelper.requireNonNull(cookieManager)
                cookieManager
            }

            29 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                // The string is the platform's connectivity service name, equal to
                // Context.CONNECTIVITY_SERVICE.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                ApplicationHelper.requireNonNull(connectivityManager)
                connectivityManager
            }

            30 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                // The string is the platform's download service name, equal to
                // Context.DOWNLOAD_SERVICE.
                val downloadManager = context.getSystemService("download") as DownloadManager
                ApplicationHelper.requireNonNull(downloadManager)
                downloadManager
            }

            31 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                ApiClient(
                    OnboardingApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            32 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                ApiClient(
                    DoctorApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            33 -> {
                val context = component.contextHolder.context
                ApplicationHelper.requireNonNull(context)
                StatisticsPreferences(context)
            }

            34 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                ApiClient(
                    ArticleApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            35 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val moshi = component.moshi.get()
                // This client alone targets a separate host and passes null for the subscription
                // key interceptor, while still attaching the authenticator and auth interceptor.
                ApiClient(
                    PrcAnalyzeService::class.java,
                    app.network.BackendUrl.of("https://form-recognizer.health-portal.example/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    null,
                )
            }

            36 -> {
                val tokenAuthenticator = component.tokenAuthenticator.get()
                val authInterceptor = component.authInterceptor.get()
                val subscriptionKeyInterceptor = component.subscriptionKeyInterceptor.get()
                val moshi = component.moshi.get()
                ApiClient(
                    PatientApi::class.java,
                    app.network.BackendUrl.of("https://gateway.health-portal.example/api/v2/web/"),
                    moshi,
                    tokenAuthenticator,
                    authInterceptor,
                    subscriptionKeyInterceptor,
                )
            }

            37 -> {
                // Returns the messaging instance tied to the default Firebase app, shared across
                // the process.
                val messaging = FirebaseMessaging.getInstance()
                ApplicationHelper.requireNonNull(messaging)
                messaging
            }

            else -> throw AssertionError(providerIndex)
        }
    }
}
