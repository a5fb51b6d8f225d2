/*
 * Service-scoped Hilt component that holds the application graph and serves the on-call switch
 * entry point.
 */
package app.di;

import scheduleinject.OnCallSwitchEntryPoint;

import dagger.hilt.internal.GeneratedComponent;


public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, OnCallSwitchEntryPoint {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
