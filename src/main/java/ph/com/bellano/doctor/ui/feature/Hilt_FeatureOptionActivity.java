/*
 * Injects featureFlagData into the feature option activity. The constructor adds an
 * ActivityContextListener, and injectIfNeeded, run at most once because of the injected flag,
 * reads the value from the app component through the activity component.
 */
package ph.com.bellano.doctor.ui.feature;

import app.analytics.core.RootDetector;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

import app.featureoption.FeatureOptionEntryPoint;

import ph.com.bellano.doctor.common.base.BaseActivity;

public abstract class Hilt_FeatureOptionActivity extends BaseActivity {
  /**
   * Turned true before the lookup, so only the first injectIfNeeded call does any work.
   */
  public boolean injected = false;

  public Hilt_FeatureOptionActivity() {
    super();
    // Injection runs once a context becomes available
    addOnContextAvailableListener(new ActivityContextListener(this, 6));
  }

  @Override
  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      FeatureOptionEntryPoint entryPoint = (FeatureOptionEntryPoint) generatedComponent();
      BaseActivity activity = (FeatureOptionActivity) this;
      AppComponent appComponent = ((ActivityComponent) entryPoint).appComponent;
      RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
      // The field is set through a BaseActivity reference, so it is declared on BaseActivity or
      // above.
      activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
    }
  }
}
