package ph.com.bellano.doctor.common.base;

import ad.b_2;

import android.app.Application;

import analytics.AdjustHelper;

import app.auth.AccessTokenProvider;

import com.launchdarkly.sdk.android.l0_2;

import app.network.api.CrashlyticsUserData;

import app.di.AppComponent;
import app.di.BaseApplicationEntryPoint;

import feature.FeatureManager;

import app.hilt.store.AppForegroundTracker;

import ph.com.bellano.doctor.worker.AppWorkerFactory;

import app.network.client.SdkLauncher;

import app.network.auth.UserEncryptedData;

import app.analytics.SmartechUserTracker;

import yc.h_2;

/**
 * Application base that assigns BaseApplication's dependencies once, in onCreate.
 */
public abstract class Hilt_BaseApplication extends Application implements b_2 {
    public boolean injected = false;
    /**
     * Created with the object and final, so j() needs no lock, unlike the activity and fragment
     * bases.
     */
    public final h_2 componentManager = new h_2(new l0_2(this));

    @Override // ad.b_2
    public final Object j() {
        return this.componentManager.j();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Fields are assigned before Application.onCreate runs. The flag keeps a second onCreate
        // call from assigning them again.
        if (!this.injected) {
            this.injected = true;
            BaseApplicationEntryPoint baseApplicationEntryPoint = (BaseApplicationEntryPoint) this.componentManager.j();
            // This cast fails for any subclass that is not BaseApplication.
            BaseApplication baseApplication = (BaseApplication) this;
            AppComponent appComponent = (AppComponent) baseApplicationEntryPoint;
            baseApplication.workerFactory = (AppWorkerFactory) appComponent.workerFactory.get();
            baseApplication.appLifecycleTracker = (AppForegroundTracker) appComponent.appForegroundTracker.get();
            baseApplication.session = (AccessTokenProvider) appComponent.accessTokenProvider.get();
            baseApplication.crashReport = (CrashlyticsUserData) appComponent.crashlyticsUserData.get();
            baseApplication.oneSignalHelper = (SdkLauncher) appComponent.sdkLauncher.get();
            baseApplication.appConfigHelper = (UserEncryptedData) appComponent.userEncryptedData.get();
            baseApplication.netCoreHelper = (SmartechUserTracker) appComponent.smartechUserTracker.get();
            baseApplication.adjustHelper = (AdjustHelper) appComponent.adjustHelper.get();
            baseApplication.featureManager = (FeatureManager) appComponent.featureManager.get();
        }
        super.onCreate();
    }
}
