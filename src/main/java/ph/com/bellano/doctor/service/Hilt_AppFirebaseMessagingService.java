/*
 * Lets AppFirebaseMessagingService serve as its own component source and fills its
 * smartechUserTracker in onCreate, before the FirebaseMessagingService setup runs.
 * generatedComponent lazily creates one ServiceComponentManager per service instance and delegates
 * to it, and onCreate relies on that to reach the SyncComponent's appComponent.
 */
package ph.com.bellano.doctor.service;

import dagger.hilt.internal.GeneratedComponentManager;

import app.analytics.SmartechUserTracker;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di.SyncComponent;

import messaging.FirebaseMessagingEntryPoint;

import componentmanager.ServiceComponentManager;

public abstract class Hilt_AppFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  
  @Override
  public final Object generatedComponent() {
    // Lazy creation with double-checked locking on the volatile field, so concurrent callers share
    // a single manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      FirebaseMessagingEntryPoint entryPoint = (FirebaseMessagingEntryPoint) generatedComponent();
      ((AppFirebaseMessagingService) this).smartechUserTracker =
          (SmartechUserTracker) ((SyncComponent) entryPoint).appComponent.smartechUserTrackerProvider.get();
    }
    super.onCreate();
  }
}
