/*
 * Fills the callRepository field of DeclinePatientCallRequestReceiver on the first onReceive call,
 * using createRemoteRepository on the component reached through the incoming context.
 */
package ph.com.bellano.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;

import app.di.receiver.DeclinePatientCallRequestReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_DeclinePatientCallRequestReceiver extends BroadcastReceiver {
  
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  
  public void onReceive(Context context, Intent intent) {
    // Double-checked lock: the volatile flag lets later broadcasts skip the lock, and the second
    // check inside it stops two concurrent calls from both creating a repository.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          DeclinePatientCallRequestReceiverInjector injector = (DeclinePatientCallRequestReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          ((DeclinePatientCallRequestReceiver) this).callRepository = ((AppComponent) injector).createRemoteRepository();
          injected = true;
        }
      }
    }
  }
}
