/*
 * Fills MainActivity's fields from the app component once, the first time a context becomes
 * available to the activity.
 */
package ph.com.bellano.doctor.ui.main;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.work.WorkManager;

import app.analytics.SmartechUserTracker;

import app.analytics.core.RootDetector;

import app.di.ActivityComponent;
import app.di.AppComponent;

import hooks.MainActivityEntryPoint;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
public boolean injected = false;

public Hilt_MainActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            injectIfNeeded();
        }
    });
}

@Override
public final void injectIfNeeded() {
    // One-shot guard, so a repeated context-available callback does not resolve the providers
    // again.
    if (!injected) {
        injected = true;

        MainActivityEntryPoint _entryPoint = (MainActivityEntryPoint) this.generatedComponent();

        MainActivity _mainActivity = (MainActivity) this;
        // appComponent is reached by casting the entry point to ActivityComponent.
        AppComponent _appComponent = ((ActivityComponent) _entryPoint).appComponent;
        // Resolved from the provider, but the value is not kept.
        RootDetector _rootDetector = (RootDetector) _appComponent.rootDetectorProvider.get();
        // Each field gets the current value of its provider. netCoreHelper receives the
        // SmartechUserTracker instance.
        _mainActivity.featureFlagData = (FeatureFlagData) _appComponent.featureFlagDataProvider.get();
        _mainActivity.workManager = (WorkManager) _appComponent.workManagerProvider.get();
        _mainActivity.connectivityManager = (ConnectivityManager) _appComponent.connectivityManagerProvider.get();
        _mainActivity.netCoreHelper = (SmartechUserTracker) _appComponent.smartechUserTrackerProvider.get();
    }

}
}
