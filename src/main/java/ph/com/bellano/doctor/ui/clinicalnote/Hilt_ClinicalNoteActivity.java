/*
 * Supplies ClinicalNoteActivity with featureFlagData from the app component, at most once per
 * instance through injectIfNeeded; the field is reached through the BaseActivity type.
 */
package ph.com.bellano.doctor.ui.clinicalnote;

import app.appointment.detail.ClinicalNoteActivityEntryPoint;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseActivity;

import app.analytics.core.RootDetector;

public abstract class Hilt_ClinicalNoteActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ClinicalNoteActivity() {
    // Added in the constructor so it is attached before the activity's context is ready.
    addOnContextAvailableListener(new ActivityContextListener(this, 2));
  }

  @Override
  public final void injectIfNeeded() {
    if (injected) {
      return;
    }
    
    // Marked before the component lookup, so repeat calls return early even if this one fails
    // partway.
    injected = true;
    ClinicalNoteActivityEntryPoint entryPoint = (ClinicalNoteActivityEntryPoint) generatedComponent();
    BaseActivity activity = (ClinicalNoteActivity) this;
    AppComponent appComponent = ((ActivityComponent) entryPoint).appComponent;
    RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
    activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
  }
}
