/*
 * On the first onReceive call, sets OnCallReceiveReceiver's workManager from the
 * workManagerProvider of the component reached through the context.
 */
package ph.com.bellano.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import app.di.AppComponent;

import app.di.receiver.OnCallReceiveReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_OnCallReceiveReceiver extends BroadcastReceiver {
  
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  
  public void onReceive(Context context, Intent intent) {
    // Checked once without the lock and again inside it, so only one caller injects and later
    // calls return at once.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          OnCallReceiveReceiverInjector injector = (OnCallReceiveReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          ((OnCallReceiveReceiver) this).workManager = (WorkManager) ((AppComponent) injector).workManagerProvider.get();
          // Set only after the field is assigned; if the cast or provider call throws, the flag
          // stays false and the next broadcast retries.
          injected = true;
        }
      }
    }
  }
}
