/*
 * Injects the landing activity once. The constructor registers a context listener for this
 * activity, and injectIfNeeded fills featureFlagData and the user tracker from the app component's
 * providers.
 */
package ph.com.bellano.doctor.ui.landing;

import agreement.AgreementEntryPoint;

import app.analytics.SmartechUserTracker;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseActivity;

import app.analytics.core.RootDetector;

public abstract class Hilt_LandingActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_LandingActivity() {
      this.addOnContextAvailableListener(new ActivityContextListener(this, 9));
   }

   @Override
   public final void injectIfNeeded() {
      // Only the first call does any work, and later calls find the flag already set.
      if (!this.injected) {
         this.injected = true;
         AgreementEntryPoint injector = (AgreementEntryPoint) this.generatedComponent();
         // Both assigned fields are reached through LandingActivity, so this instance must be one.
         LandingActivity activity = (LandingActivity) this;
         AppComponent appComponent = ((ActivityComponent) injector).appComponent;
         // The provider is resolved even though the instance is not kept here
         RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
         activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
         activity.smartechUserTracker = (SmartechUserTracker) appComponent.smartechUserTrackerProvider.get();
      }
   }
}
