package ph.com.bellano.doctor.service;

import ad.b_2;

import app.analytics.SmartechUserTracker;

import com.google.firebase.messaging.FirebaseMessagingService;

import di.ServiceComponent;

import serviceinjection.FirebaseMessagingEntryPoint;

import yc.k_2;

/**
 * Base messaging service that injects smartechUserTracker before the parent service's onCreate
 * runs.
 */
public abstract class Hilt_AppFirebaseMessagingService extends FirebaseMessagingService implements b_2 {
  
  /**
   * Volatile so the lazily built manager is published safely to other threads.
   */
  public volatile k_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  
  @Override
  public final Object j() {
    // Double-checked creation: at most one componentManager is ever built.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new k_2(this);
        }
      }
    }
    // Delegates every call to the single shared manager.
    return componentManager.j();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      // Set before the lookup, so a repeated onCreate never injects twice, even if the lookup
      // throws.
      injected = true;
      FirebaseMessagingEntryPoint entryPoint = (FirebaseMessagingEntryPoint) j();
      ((AppFirebaseMessagingService) this).smartechUserTracker =
          (SmartechUserTracker) ((ServiceComponent) entryPoint).singletonComponent.smartechUserTrackerProvider.get();
    }
    // Runs after injection so the field is already set when the parent's creation logic executes.
    super.onCreate();
  }
}
