/*
 * Hilt base activity that lazily creates one ActivityComponentManager for generatedComponent and
 * builds a HiltViewModelFactory around the default view-model factory.
 */
package ph.com.bellano.doctor.ui.system;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.EntryPoints;

import managers.ActivityComponentManager;

import viewmodels.ViewModelFactoryEntryPoint;
import app.di.ViewModelComponentBuilder;

public abstract class Hilt_SystemUpdateActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SystemUpdateActivity() {
    super();
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    addOnContextAvailableListener(new ActivityContextListener(this, 13));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // A new factory is built on every call; view models whose class names are absent from
    // viewModelClassNames fall through to defaultFactory.
    ActivityComponent component = (ActivityComponent) (ViewModelFactoryEntryPoint) EntryPoints.get(this, ViewModelFactoryEntryPoint.class);
    return new HiltViewModelFactory(component.viewModelClassNames(), defaultFactory, new ViewModelComponentBuilder(
        component.appComponent, component.viewModelComponent, 0));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once set, and the recheck inside it
    // keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

}
