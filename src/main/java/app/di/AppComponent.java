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
import features.FeatureManager;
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
    public final Provider provider2;
    public final Provider provider1;
    public final Provider heartbeatProvider;
    public final Provider provider9;
    public final Provider provider7;
    public final Provider provider6;
    public final Provider userEncryptedData;
    public final Provider provider5;
    public final Provider provider4;
    public final Provider provider11;
    public final Provider apiClient;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider appDatabase;
    public final Provider sdkLauncher;
    public final Provider provider18;
    public final Provider smartechUserTracker;
    public final Provider featureManager;
    public final Provider apiClient2;
    public final Provider provider22;
    public final Provider provider21;
    public final Provider provider0;
    public final Provider provider24;
    public final Provider provider23;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;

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
        this.provider2 = CommonUtils.providerOf(this, 2);
        this.provider1 = CommonUtils.providerOf(this, 1);
        this.heartbeatProvider = CommonUtils.providerOf(this, 8);
        this.provider9 = CommonUtils.providerOf(this, 9);
        this.provider7 = CommonUtils.providerOf(this, 7);
        this.provider6 = CommonUtils.providerOf(this, 6);
        this.userEncryptedData = CommonUtils.providerOf(this, 10);
        this.provider5 = CommonUtils.providerOf(this, 5);
        this.provider4 = CommonUtils.providerOf(this, 4);
        this.provider11 = CommonUtils.providerOf(this, 11);
        this.apiClient = CommonUtils.providerOf(this, 3);
        this.provider13 = CommonUtils.providerOf(this, 13);
        this.provider14 = CommonUtils.providerOf(this, 14);
        this.provider15 = CommonUtils.providerOf(this, 15);
        this.appDatabase = CommonUtils.providerOf(this, 12);
        this.sdkLauncher = CommonUtils.providerOf(this, 16);
        this.provider18 = CommonUtils.providerOf(this, 18);
        this.smartechUserTracker = CommonUtils.providerOf(this, 17);
        this.featureManager = CommonUtils.providerOf(this, 19);
        this.apiClient2 = CommonUtils.providerOf(this, 20);
        this.provider22 = CommonUtils.providerOf(this, 22);
        this.provider21 = CommonUtils.providerOf(this, 21);
        this.provider0 = CommonUtils.providerOf(this, 0);
        this.provider24 = CommonUtils.providerOf(this, 24);
        this.provider23 = CommonUtils.providerOf(this, 23);
        this.provider25 = CommonUtils.providerOf(this, 25);
        this.provider26 = CommonUtils.providerOf(this, 26);
        this.provider27 = CommonUtils.providerOf(this, 27);
        this.provider28 = CommonUtils.providerOf(this, 28);
        this.provider29 = CommonUtils.providerOf(this, 29);
        this.provider30 = CommonUtils.providerOf(this, 30);
        this.provider31 = CommonUtils.providerOf(this, 31);
        this.provider32 = CommonUtils.providerOf(this, 32);
        this.provider33 = CommonUtils.providerOf(this, 33);
        this.provider34 = CommonUtils.providerOf(this, 34);
        this.provider35 = CommonUtils.providerOf(this, 35);
        this.provider36 = CommonUtils.providerOf(this, 36);
        this.provider37 = CommonUtils.providerOf(this, 37);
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
                (AppDatabase) appComponent.appDatabase.get());
        SdkLauncher sdkLauncher = (SdkLauncher) appComponent.sdkLauncher.get();
        SmartechUserTracker smartechUserTracker = (SmartechUserTracker) appComponent.smartechUserTracker.get();
        FeatureManager featureManager = (FeatureManager) appComponent.featureManager.get();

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
        AppDatabase database = (AppDatabase) this.appDatabase.get();
        AppointmentLocalDataSource localDataSource = new AppointmentLocalDataSource(database);

        ApiClient apiClient = (ApiClient) this.apiClient2.get();
        AppointmentRemoteDataSource remoteDataSource = new AppointmentRemoteDataSource(apiClient);

        // apiClient2 is read twice, once for the remote source and once for the repository. The
        // provider decides whether both reads return one instance.
        ApiClient apiClient2 = (ApiClient) this.apiClient2.get();

        return new ClinicRepository(localDataSource, remoteDataSource, apiClient2);
    }
}
