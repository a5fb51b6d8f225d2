/*
 * On the first onReceive call, fills OnCallOfflineReceiver's callRepository and workManager from
 * the component reached through the context, setting both under one lock.
 */
package ph.com.bellano.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import app.di.AppComponent;

import app.di.receiver.OnCallOfflineReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_OnCallOfflineReceiver extends BroadcastReceiver {
  
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  
  public void onReceive(Context context, Intent intent) {
    // The volatile flag is read outside the lock so later broadcasts cost no locking; the repeat
    // check inside keeps concurrent calls from injecting twice.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          OnCallOfflineReceiverInjector injector = (OnCallOfflineReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          OnCallOfflineReceiver receiver = (OnCallOfflineReceiver) this;
          AppComponent appComponent = (AppComponent) injector;
          receiver.callRepository = appComponent.createRemoteRepository();
          receiver.workManager = (WorkManager) appComponent.workManagerProvider.get();
          // Written after both fields, so any thread that reads true also sees both assignments.
          injected = true;
        }
      }
    }
  }
}
