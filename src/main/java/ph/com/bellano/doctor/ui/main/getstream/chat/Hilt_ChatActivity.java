/*
 * Injects ChatActivity's dependencies at most once per instance. The constructor registers an
 * ActivityContextListener, and injectIfNeeded copies FeatureFlagData from the app component into
 * the activity's field.
 */
package ph.com.bellano.doctor.ui.main.getstream.chat;

import ph.com.bellano.doctor.common.base.BaseActivity;

import app.analytics.core.RootDetector;

import chat.ChatActivityEntryPoint;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ActivityContextListener;

public abstract class Hilt_ChatActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ChatActivity() {
    super();
    addOnContextAvailableListener(new ActivityContextListener(this, 11));
  }

  @Override
  public final void injectIfNeeded() {
    // The injected flag makes every later call return at once, so featureFlagData is assigned only
    // on the first call.
    if (injected) {
      return;
    }
    injected = true;
    ChatActivityEntryPoint entryPoint = ((ChatActivityEntryPoint) (this.generatedComponent()));
    ChatActivity activity = (ChatActivity) (this);
    // The entry point is cast to ActivityComponent to reach its appComponent, so a component of
    // any other type throws ClassCastException here.
    AppComponent appComponent = ((ActivityComponent) (entryPoint)).appComponent;
    // Resolved from the provider but not stored.
    RootDetector rootDetector = ((RootDetector) (appComponent.rootDetectorProvider.get()));
    activity.featureFlagData = ((FeatureFlagData) (appComponent.featureFlagDataProvider.get()));
  }
}
