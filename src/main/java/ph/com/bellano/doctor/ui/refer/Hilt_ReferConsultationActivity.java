/*
 * Fills the referral consultation activity's dependencies from the app component, once per
 * instance. The constructor registers an ActivityContextListener for when a context becomes
 * available. injectIfNeeded reaches the app component through the activity component and copies
 * the feature-flag provider's value onto the activity.
 */
package ph.com.bellano.doctor.ui.refer;

import nt.ReferConsultationActivity_GeneratedInjector;

import ph.com.bellano.doctor.common.base.BaseActivity;

import app.common.api.FeatureFlagData;

import app.analytics.core.RootDetector;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;

public abstract class Hilt_ReferConsultationActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before any lookup, so a repeat call does nothing, and a provider that
        // throws partway is not retried.
        if (!injected) {
            injected = true;

            ReferConsultationActivity_GeneratedInjector injector = (ReferConsultationActivity_GeneratedInjector) generatedComponent();
            BaseActivity activity = (ReferConsultationActivity) this;

            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;

            // The root detector is resolved here but not stored.
            RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
            activity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
        }
    }

    public Hilt_ReferConsultationActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this, 12));
    }
}
