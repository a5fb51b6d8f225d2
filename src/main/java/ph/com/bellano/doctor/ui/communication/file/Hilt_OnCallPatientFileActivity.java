/*
 * Injects featureFlagData into the on-call patient file activity. The constructor registers an
 * ActivityContextListener, and injectIfNeeded takes the value from the app component, which it
 * reaches through the activity component. The injected flag guards this step.
 */
package ph.com.bellano.doctor.ui.communication.file;

import patientfile.OnCallPatientFileEntryPoint;

import app.analytics.core.RootDetector;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

import ph.com.bellano.doctor.common.base.BaseActivity;

public abstract class Hilt_OnCallPatientFileActivity extends BaseActivity {
  /**
   * Set before the lookup, so repeated calls to injectIfNeeded do nothing after the first.
   */
  public boolean injected = false;

  public Hilt_OnCallPatientFileActivity() {
    super();
    // Injection runs once a context becomes available
    addOnContextAvailableListener(new ActivityContextListener(this, 5));
  }

  @Override
  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      OnCallPatientFileEntryPoint entryPoint = (OnCallPatientFileEntryPoint) generatedComponent();
      BaseActivity activity = (OnCallPatientFileActivity) this;
      AppComponent appComponent = ((ActivityComponent) entryPoint).appComponent;
      RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
      // Assigned through a BaseActivity reference, since the field is declared on BaseActivity or
      // one of its superclasses.
      activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
    }
  }
}
