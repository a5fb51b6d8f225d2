package app.di;

import messaging.FirebaseMessagingEntryPoint;

import generated.GeneratedComponent;

import components.SyncComponentEntry;

/**
 * Messaging-level component that keeps only the app component reference.
 */
public final class SyncComponent implements SyncComponentEntry, GeneratedComponent, FirebaseMessagingEntryPoint {
    public final AppComponent appComponent;

    public SyncComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
