/*
 * Application-wide dependency graph; the activity, service, sync and view model components hold it
 * and reach shared dependencies through its fields. The constructor stores six configuration
 * objects, then fills thirty-eight Provider fields, each from CommonUtils.providerOf with this
 * component and its own integer index. The two factory methods call get on several of those
 * providers and build a new repository on every call, wiring the data sources by hand rather than
 * through a provider.
 */
package app.di;

import javax.inject.Provider;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;
import androidx.work.WorkManager;
import com.squareup.moshi.Moshi;
import com.google.firebase.messaging.FirebaseMessaging;
import analytics.AdjustHelper;
import api.ApiServiceHolder;
import app.analytics.core.RootDetector;
import app.auth.AccessTokenProvider;
import app.auth.TokenAuthenticator;
import app.common.api.FeatureFlagData;
import app.common.api.FeatureFlagPreferences;
import app.hilt.store.AppForegroundTracker;
import app.hilt.store.CountryCodeRepository;
import app.hilt.store.SystemNotifier;
import app.mapping.StatisticsPreferences;
import app.network.AuthInterceptor;
import app.network.SubscriptionKeyInterceptor;
import app.network.api.CrashlyticsUserData;
import app.security.AppointmentPrefs;
import converters.ArticleCategoryParser;
import converters.UploadFileParser;
import ph.com.bellano.doctor.worker.AppWorkerFactory;

import app.appointment.prefetch.Companion;
import app.appointment.prefetch.LandingNavigator;
import app.di2.ContextProvider;
import app.appointment.repo.ClinicRepository;
import app.analytics.SmartechUserTracker;
import app.coroutine.ApiClient;
import app.data.local.AppointmentLocalDataSource;
import app.data.remote.AppointmentRemoteDataSource;
import app.mapping.ClinicRecordRepository;
import app.network.auth.UserEncryptedData;
import app.network.client.SdkLauncher;
import auth.api.AuthRemoteDataSource;
import account.AuthRepository;
import app.feature.FeatureManager;
import support.CommonUtils;
import database.DatabaseModule;

import ph.com.bellano.doctor.data.repository.common.local.AppDatabase;

public final class AppComponent extends AppComponentBase {
    /**
     * Refers to this same instance and is assigned before any other field.
     */
    public final AppComponent self;
    /**
     * This shares its declared type with dispatcherConfig, and customUrlHelper shares
     * LandingNavigator with landingNavigator. The constructor tells each pair apart only by
     * argument position, so swapping them still compiles.
     */
    public final Companion appConfig;
    /**
     * ActivityComponentImpl.createTaggedHolder reads its context field to initialize
     * ApplicationHelper and to build UiHelper.
     */
    public final ContextProvider contextHolder;
    public final Companion dispatcherConfig;
    public final LandingNavigator customUrlHelper;
    public final DatabaseModule databaseModule;
    public final LandingNavigator landingNavigator;
    /**
     * Every provider field is final and assigned once in the constructor. The indices 0 to 37 are
     * each used exactly once, so a new provider needs an index not yet taken.
     */
    public final Provider<NotificationManager> notificationManager;
    public final Provider<SystemNotifier> systemNotifier;
    public final Provider<SubscriptionKeyInterceptor> subscriptionKeyInterceptor;
    public final Provider<Moshi> moshi;
    /**
     * Eight fields share the Provider<ApiClient> type, from refreshTokenApiClient to
     * patientApiClientProvider. Their index is the only thing that tells them apart, so reading
     * the wrong field compiles without complaint.
     */
    public final Provider<ApiClient> refreshTokenApiClient;
    public final Provider<ApiServiceHolder> apiServiceHolder;
    public final Provider<UserEncryptedData> userEncryptedData;
    public final Provider<AccessTokenProvider> accessTokenProvider;
    public final Provider<TokenAuthenticator> tokenAuthenticator;
    public final Provider<AuthInterceptor> authInterceptor;
    public final Provider<ApiClient> apiClient;
    public final Provider<AppointmentPrefs> appointmentPrefs;
    public final Provider<UploadFileParser> uploadFileParser;
    public final Provider<ArticleCategoryParser> articleCategoryParser;
    /**
     * Backs both the ClinicRecordRepository in createSyncRepository and the local data source in
     * createRemoteRepository.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<SdkLauncher> sdkLauncherProvider;
    public final Provider<CountryCodeRepository> countryCodeRepositoryProvider;
    public final Provider<SmartechUserTracker> smartechUserTrackerProvider;
    public final Provider<FeatureManager> featureManagerProvider;
    /**
     * The only provider createRemoteRepository uses for network access, and it is read twice
     * there.
     */
    public final Provider<ApiClient> apiClient2;
    public final Provider<FeatureFlagPreferences> featureFlagPreferencesProvider;
    public final Provider<FeatureFlagData> featureFlagDataProvider;
    public final Provider<AppWorkerFactory> workerFactory;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<AppForegroundTracker> appForegroundTracker;
    public final Provider<CrashlyticsUserData> crashlyticsUserData;
    public final Provider<AdjustHelper> adjustHelper;
    public final Provider<RootDetector> rootDetectorProvider;
    public final Provider<CookieManager> cookieManagerProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;
    public final Provider<DownloadManager> downloadManager;
    public final Provider<ApiClient> syncApiClientProvider;
    public final Provider<ApiClient> doctorApiClientProvider;
    public final Provider<StatisticsPreferences> statisticsPreferencesProvider;
    public final Provider<ApiClient> articleApiClientProvider;
    public final Provider<ApiClient> licenseApiService;
    public final Provider<ApiClient> patientApiClientProvider;
    public final Provider<FirebaseMessaging> firebaseMessaging;

    /**
     * Arguments are stored as given; a null fails only later, when a method or another component
     * dereferences that field, such as contextHolder in ActivityComponentImpl.
     */
    public AppComponent(Companion appConfig, ContextProvider contextHolder,
                        LandingNavigator customUrlHelper, DatabaseModule databaseModule,
                        Companion dispatcherConfig,
                        LandingNavigator landingNavigator) {
        this.self = this;
        this.appConfig = appConfig;
        this.contextHolder = contextHolder;
        this.dispatcherConfig = dispatcherConfig;
        this.customUrlHelper = customUrlHelper;
        this.databaseModule = databaseModule;
        this.landingNavigator = landingNavigator;
        // The calls do not follow index order. Each call passes the same component and differs
        // only in its number, so the index on each line is what ties a field to its dependency.
        this.notificationManager = CommonUtils.providerOf(this, 2);
        this.systemNotifier = CommonUtils.providerOf(this, 1);
        this.subscriptionKeyInterceptor = CommonUtils.providerOf(this, 8);
        this.moshi = CommonUtils.providerOf(this, 9);
        this.refreshTokenApiClient = CommonUtils.providerOf(this, 7);
        this.apiServiceHolder = CommonUtils.providerOf(this, 6);
        this.userEncryptedData = CommonUtils.providerOf(this, 10);
        this.accessTokenProvider = CommonUtils.providerOf(this, 5);
        this.tokenAuthenticator = CommonUtils.providerOf(this, 4);
        this.authInterceptor = CommonUtils.providerOf(this, 11);
        this.apiClient = CommonUtils.providerOf(this, 3);
        this.appointmentPrefs = CommonUtils.providerOf(this, 13);
        this.uploadFileParser = CommonUtils.providerOf(this, 14);
        this.articleCategoryParser = CommonUtils.providerOf(this, 15);
        this.appDatabaseProvider = CommonUtils.providerOf(this, 12);
        this.sdkLauncherProvider = CommonUtils.providerOf(this, 16);
        this.countryCodeRepositoryProvider = CommonUtils.providerOf(this, 18);
        this.smartechUserTrackerProvider = CommonUtils.providerOf(this, 17);
        this.featureManagerProvider = CommonUtils.providerOf(this, 19);
        this.apiClient2 = CommonUtils.providerOf(this, 20);
        this.featureFlagPreferencesProvider = CommonUtils.providerOf(this, 22);
        this.featureFlagDataProvider = CommonUtils.providerOf(this, 21);
        this.workerFactory = CommonUtils.providerOf(this, 0);
        this.workManagerProvider = CommonUtils.providerOf(this, 24);
        this.appForegroundTracker = CommonUtils.providerOf(this, 23);
        this.crashlyticsUserData = CommonUtils.providerOf(this, 25);
        this.adjustHelper = CommonUtils.providerOf(this, 26);
        this.rootDetectorProvider = CommonUtils.providerOf(this, 27);
        this.cookieManagerProvider = CommonUtils.providerOf(this, 28);
        this.connectivityManagerProvider = CommonUtils.providerOf(this, 29);
        this.downloadManager = CommonUtils.providerOf(this, 30);
        this.syncApiClientProvider = CommonUtils.providerOf(this, 31);
        this.doctorApiClientProvider = CommonUtils.providerOf(this, 32);
        this.statisticsPreferencesProvider = CommonUtils.providerOf(this, 33);
        this.articleApiClientProvider = CommonUtils.providerOf(this, 34);
        this.licenseApiService = CommonUtils.providerOf(this, 35);
        this.patientApiClientProvider = CommonUtils.providerOf(this, 36);
        this.firebaseMessaging = CommonUtils.providerOf(this, 37);
    }

    /**
     * Static, so callers pass the component in explicitly. Each call builds a new AuthRepository,
     * AuthRemoteDataSource and ClinicRecordRepository, while the other four arguments come
     * straight from providers.
     */
    public static AuthRepository createSyncRepository(AppComponent appComponent) {
        // Uses apiClient at index 3, not the apiClient2 that createRemoteRepository uses.
        ApiClient apiClient = (ApiClient) appComponent.apiClient.get();
        // A new remote data source per call, wrapping the client just fetched.
        AuthRemoteDataSource remoteDataSource = new AuthRemoteDataSource(apiClient);

        UserEncryptedData userEncryptedData = (UserEncryptedData) appComponent.userEncryptedData.get();
        // A new repository per call; only the database object may be shared, because it comes from
        // appDatabaseProvider.
        ClinicRecordRepository repository = new ClinicRecordRepository(
                (AppDatabase) appComponent.appDatabaseProvider.get());
        SdkLauncher sdkLauncher = (SdkLauncher) appComponent.sdkLauncherProvider.get();
        SmartechUserTracker smartechUserTracker = (SmartechUserTracker) appComponent.smartechUserTrackerProvider.get();
        FeatureManager featureManager = (FeatureManager) appComponent.featureManagerProvider.get();

        // Argument order is remote source, encrypted user data, clinic records, launcher, tracker
        // and feature manager; none of the three objects built here is reused by the next call.
        return new AuthRepository(remoteDataSource,
                userEncryptedData,
                repository,
                sdkLauncher,
                smartechUserTracker,
                featureManager);
    }

    /**
     * Builds a new ClinicRepository on each call from a local source over the database, a remote
     * source over apiClient2's client, and that provider's client again as the third argument.
     */
    public final ClinicRepository createRemoteRepository() {
        AppDatabase database = (AppDatabase) this.appDatabaseProvider.get();
        // A new local data source per call; only the database object may be shared, because it
        // comes from appDatabaseProvider.
        AppointmentLocalDataSource localDataSource = new AppointmentLocalDataSource(database);

        ApiClient apiClient = (ApiClient) this.apiClient2.get();
        AppointmentRemoteDataSource remoteDataSource = new AppointmentRemoteDataSource(apiClient);

        // A second get on the same provider; whether it returns the same instance the remote
        // source got depends on how providerOf built index 20.
        ApiClient apiClient2 = (ApiClient) this.apiClient2.get();

        return new ClinicRepository(localDataSource, remoteDataSource, apiClient2);
    }
}
