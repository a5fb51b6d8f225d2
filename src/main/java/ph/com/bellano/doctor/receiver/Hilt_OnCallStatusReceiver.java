/*
 * Gives OnCallStatusReceiver its callRepository on the first onReceive call, built by
 * createRemoteRepository on the component reached through the context.
 */
package ph.com.bellano.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;

import app.di.receiver.OnCallStatusReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_OnCallStatusReceiver extends BroadcastReceiver {
  
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  
  public void onReceive(Context context, Intent intent) {
    // Same double-checked pattern as the other receivers: the volatile read skips locking once
    // injected, and the inner check stops a second concurrent injection.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          OnCallStatusReceiverInjector injector = (OnCallStatusReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          ((OnCallStatusReceiver) this).callRepository = ((AppComponent) injector).createRemoteRepository();
          injected = true;
        }
      }
    }
  }
}
