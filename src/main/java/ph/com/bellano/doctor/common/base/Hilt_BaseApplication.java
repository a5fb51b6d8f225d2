/*
 * Builds the app-wide dependency component and fills the BaseApplication subclass's fields from it
 * before the framework's onCreate runs. The component manager is created with the object and
 * returns the component built from its supplier. onCreate casts that component and pulls each
 * service from its provider: the worker factory, session, crash reporting, analytics helpers and
 * feature manager.
 */
package ph.com.bellano.doctor.common.base;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;

import analytics.AdjustHelper;

import app.auth.AccessTokenProvider;

import app.di.AppComponentSupplier;

import app.network.api.CrashlyticsUserData;

import app.di.AppComponent;
import app.di.BaseApplicationEntryPoint;

import app.feature.FeatureManager;

import app.hilt.store.AppForegroundTracker;

import ph.com.bellano.doctor.worker.AppWorkerFactory;

import app.network.client.SdkLauncher;

import app.network.auth.UserEncryptedData;

import app.analytics.SmartechUserTracker;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * Guards onCreate so that a second call does not fetch the services again.
     */
    public boolean injected = false;
    /**
     * Created with the object and final, so generatedComponent() needs no lock, unlike the activity and fragment
     * bases.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The first call here makes the manager build the app component from the supplier
            // passed in above.
            BaseApplicationEntryPoint baseApplicationEntryPoint = (BaseApplicationEntryPoint) this.componentManager.generatedComponent();
            // Throws ClassCastException unless the concrete application extends BaseApplication.
            BaseApplication baseApplication = (BaseApplication) this;
            AppComponent appComponent = (AppComponent) baseApplicationEntryPoint;
            baseApplication.workerFactory = (AppWorkerFactory) appComponent.workerFactory.get();
            baseApplication.appLifecycleTracker = (AppForegroundTracker) appComponent.appForegroundTracker.get();
            baseApplication.session = (AccessTokenProvider) appComponent.accessTokenProvider.get();
            baseApplication.crashReport = (CrashlyticsUserData) appComponent.crashlyticsUserData.get();
            baseApplication.oneSignalHelper = (SdkLauncher) appComponent.sdkLauncherProvider.get();
            baseApplication.userEncryptedData = (UserEncryptedData) appComponent.userEncryptedData.get();
            baseApplication.netCoreHelper = (SmartechUserTracker) appComponent.smartechUserTrackerProvider.get();
            baseApplication.adjustHelper = (AdjustHelper) appComponent.adjustHelper.get();
            baseApplication.featureManager = (FeatureManager) appComponent.featureManagerProvider.get();
        }
        // Called after the fields are set, so a subclass onCreate that calls super first can use
        // them right after that call.
        super.onCreate();
    }
}
