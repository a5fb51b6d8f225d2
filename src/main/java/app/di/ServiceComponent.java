package app.di;

import app.schedule.ui.ScheduleActivityEntryPoint;

import generated.GeneratedComponent;

import components.ServiceComponentEntry;

/**
 * Service-level component that keeps only the app component reference.
 */
public final class ServiceComponent implements ServiceComponentEntry, GeneratedComponent, ScheduleActivityEntryPoint {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
