/*
 * A second service-scoped component over the same AppComponent, this one exposing the Firebase
 * messaging entry point.
 */
package app.di;

import messaging.FirebaseMessagingEntryPoint;

import dagger.hilt.internal.GeneratedComponent;


public final class SyncComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, FirebaseMessagingEntryPoint {
    public final AppComponent appComponent;

    public SyncComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
