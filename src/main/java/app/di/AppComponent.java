package app.di;

import javax.inject.Provider;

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

/**
 * Singleton component built from six configuration objects. Every other binding is reached through
 * a provider that CommonUtils.providerOf creates with a fixed index.
 */
public final class AppComponent extends AppComponentBase {
    public final AppComponent self;
    public final Companion appConfig;
    public final ContextProvider contextHolder;
    public final Companion dispatcherConfig;
    public final LandingNavigator customUrlHelper;
    public final DatabaseModule databaseModule;
    public final LandingNavigator landingNavigator;
    public final Provider notificationManager;
    public final Provider systemNotifier;
    public final Provider subscriptionKeyInterceptor;
    public final Provider moshi;
    public final Provider refreshTokenApiClient;
    public final Provider apiServiceHolder;
    public final Provider userEncryptedData;
    public final Provider accessTokenProvider;
    public final Provider tokenAuthenticator;
    public final Provider authInterceptor;
    public final Provider apiClient;
    public final Provider appointmentPrefs;
    public final Provider uploadFileParser;
    public final Provider articleCategoryParser;
    public final Provider appDatabaseProvider;
    public final Provider sdkLauncherProvider;
    public final Provider countryCodeRepositoryProvider;
    public final Provider smartechUserTrackerProvider;
    public final Provider featureManagerProvider;
    public final Provider apiClient2;
    public final Provider featureFlagPreferencesProvider;
    public final Provider featureFlagDataProvider;
    public final Provider workerFactory;
    public final Provider workManagerProvider;
    public final Provider appForegroundTracker;
    public final Provider crashlyticsUserData;
    public final Provider adjustHelper;
    public final Provider rootDetectorProvider;
    public final Provider cookieManagerProvider;
    public final Provider connectivityManagerProvider;
    public final Provider downloadManager;
    public final Provider syncApiClientProvider;
    public final Provider doctorApiClientProvider;
    public final Provider statisticsPreferencesProvider;
    public final Provider articleApiClientProvider;
    public final Provider licenseApiService;
    public final Provider patientApiClientProvider;
    public final Provider firebaseMessaging;

    public AppComponent(Companion appConfig, ContextProvider contextHolder,
                        LandingNavigator customUrlHelper, DatabaseModule databaseModule,
                        Companion dispatcherConfig,
                        LandingNavigator landingNavigator) {
        // self always refers to this instance.
        this.self = this;
        this.appConfig = appConfig;
        this.contextHolder = contextHolder;
        this.dispatcherConfig = dispatcherConfig;
        this.customUrlHelper = customUrlHelper;
        this.databaseModule = databaseModule;
        this.landingNavigator = landingNavigator;
        // this reaches providerOf while the constructor is still running, so fields assigned below
        // this line are still null at that moment. Indices run from 0 to 37 and each is used once.
        // Field names don't follow them: heartbeatProvider is 8, apiClient 3, appDatabase 12,
        // sdkLauncher 16, smartechUserTracker 17.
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
     * Static, so the component is passed in. Each call builds a new AuthRepository,
     * AuthRemoteDataSource and ClinicRecordRepository, and the rest come from providers. Uses
     * apiClient (index 3), while createRemoteRepository uses apiClient2 (index 20).
     */
    public static AuthRepository createSyncRepository(AppComponent appComponent) {
        // Each get() result is cast to a fixed type. If a field's index is changed to a binding of
        // another type, the cast throws ClassCastException here.
        ApiClient apiClient = (ApiClient) appComponent.apiClient.get();
        AuthRemoteDataSource remoteDataSource = new AuthRemoteDataSource(apiClient);

        UserEncryptedData userEncryptedData = (UserEncryptedData) appComponent.userEncryptedData.get();
        ClinicRecordRepository repository = new ClinicRecordRepository(
                (AppDatabase) appComponent.appDatabaseProvider.get());
        SdkLauncher sdkLauncher = (SdkLauncher) appComponent.sdkLauncherProvider.get();
        SmartechUserTracker smartechUserTracker = (SmartechUserTracker) appComponent.smartechUserTrackerProvider.get();
        FeatureManager featureManager = (FeatureManager) appComponent.featureManagerProvider.get();

        return new AuthRepository(remoteDataSource,
                userEncryptedData,
                repository,
                sdkLauncher,
                smartechUserTracker,
                featureManager);
    }

    /**
     * Each call builds a new local source, remote source and ClinicRepository over the database
     * from index 12.
     */
    public final ClinicRepository createRemoteRepository() {
        AppDatabase database = (AppDatabase) this.appDatabaseProvider.get();
        AppointmentLocalDataSource localDataSource = new AppointmentLocalDataSource(database);

        ApiClient apiClient = (ApiClient) this.apiClient2.get();
        AppointmentRemoteDataSource remoteDataSource = new AppointmentRemoteDataSource(apiClient);

        // apiClient2 is read twice, once for the remote source and once for the repository. The
        // provider decides whether both reads return one instance.
        ApiClient apiClient2 = (ApiClient) this.apiClient2.get();

        return new ClinicRepository(localDataSource, remoteDataSource, apiClient2);
    }
}
