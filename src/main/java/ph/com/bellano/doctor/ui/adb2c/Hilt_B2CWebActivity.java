/*
 * Supplies B2CWebActivity with featureFlagData and a CookieManager from the app component, at most
 * once per instance through injectIfNeeded.
 */
package ph.com.bellano.doctor.ui.adb2c;

import android.webkit.CookieManager;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseActivity;

import app.analytics.core.RootDetector;

import app.b2c.B2CWebActivityEntryPoint;

public abstract class Hilt_B2CWebActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_B2CWebActivity() {
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    addOnContextAvailableListener(new ActivityContextListener(this, 1));
  }

  @Override
  public final void injectIfNeeded() {
    if (injected) {
      return;
    }
    
    // The flag is set before any lookup, so a throw below is not retried on a later call.
    injected = true;
    B2CWebActivityEntryPoint entryPoint = (B2CWebActivityEntryPoint) generatedComponent();
    B2CWebActivity activity = (B2CWebActivity) this;
    AppComponent appComponent = ((ActivityComponent) entryPoint).appComponent;
    RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
    activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
    activity.setCookieManager((CookieManager) appComponent.cookieManagerProvider.get());
  }
}
